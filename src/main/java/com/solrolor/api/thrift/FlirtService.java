/*
 * Thrift service for flirts. Every method takes a token as argument 1. pendingFlirts and
 * acceptedFlirts return lists of Flirt, acceptFlirt and declineFlirt act on one sender by id, and
 * the megaflirt calls read, request or switch megaflirt messages. The @Func value gives a field id
 * to each declared exception other than TException.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;
import java.util.Set;

public interface FlirtService {
  /**
   * Has two exception slots, one for each declared exception; acceptFlirt is the only call in this
   * service that also throws BillingException.
   */
  @Func(oneway = false, value = {
    @Field(id = 1, name = "ex1", required = false),
    @Field(id = 2, name = "ex2", required = false)
  })
  void acceptFlirt(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "senderId", required = false) Integer senderId) throws AuthorizationException, BillingException, org.apache.thrift.TException;

  /**
   * paging is a DateRangePaging, whose maxResults is marked required, so a page must set it;
   * beforeDate may stay null.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<Flirt> acceptedFlirts(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "paging", required = false) DateRangePaging paging) throws AuthorizationException, org.apache.thrift.TException;

  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  void declineFlirt(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "senderId", required = false) Integer senderId) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * Returns MegaflirtMessage entries, not Flirt objects.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<MegaflirtMessage> megaflirtMessages(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, org.apache.thrift.TException;

  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<Flirt> pendingFlirts(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * Takes a List, so the order and any repeated messages are kept, unlike the Set in
   * requestMegaflirt.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  void requestCustomMegaflirt(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "messages", required = false) List<String> messages) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * predefinedMessages is a Set, so the same id can appear only once. customMessage is a separate
   * free-text argument.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  void requestMegaflirt(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "predefinedMessages", required = false) Set<Integer> predefinedMessages, @Field(id = 3, name = "customMessage", required = false) String customMessage) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * enabled is a boxed Boolean, so null can be passed as well as true or false.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  void setMegaflirtEnabled(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "enabled", required = false) Boolean enabled) throws AuthorizationException, org.apache.thrift.TException;

}
