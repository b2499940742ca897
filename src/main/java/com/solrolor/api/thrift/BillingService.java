/*
 * Declares the billing RPC interface, where each method is a two-way Thrift call (oneway=false)
 * that takes the session token first and then call-specific arguments. The @Func value list names
 * the exception slots of the result: ex1 and ex2 in the order the throws clause lists
 * AuthorizationException and BillingException, while TException covers transport and protocol
 * errors. Purchase flows come in pairs: a create call opens a transaction with a payment provider,
 * and the matching get...TransactionInfo call looks up its state by the id that came back.
 * Receipts are posted through registerReceipt or registerAndroidReceipt.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public interface BillingService {
  /**
   * Returns the caller's accounts keyed by AccountType; both exception slots are declared, so an
   * authorization or billing failure arrives as the matching checked exception.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  Map<AccountType,Account> accountInfo(@Field(id=1, name="token", required=false) String token)  throws AuthorizationException, BillingException, TException;
  /**
   * Returns nothing, so the only outcome signal is whether an exception is thrown.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  void activatePromoCode(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="promoCode", required=false) String promoCode)  throws AuthorizationException, BillingException, TException;
  /**
   * Declares a single exception slot, so only AuthorizationException can come back typed; list
   * elements are Object and must be cast by the caller.
   */
  @Func(oneway=false, value=@Field(id=1, name="ex1", required=false))
  List<Object> availableProducts(@Field(id=1, name="token", required=false) String token)  throws AuthorizationException, TException;
  /**
   * The returned AllPayTransaction carries the String transactionId that getAllPayTransactionInfo
   * takes.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  AllPayTransaction createAllPayProductTransaction(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="productCode", required=false) String productCode)  throws AuthorizationException, BillingException, TException;
  /**
   * Opens a transaction for a product code and returns its Long id, the same type
   * getCodaPaymentTransactionInfo takes.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  Long createCodaPaymentProductTransaction(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="productCode", required=false) String productCode)  throws AuthorizationException, BillingException, TException;
  /**
   * Prices the transaction by country, currency, payment type and credit amount instead of a
   * product code; the first three match the three key levels of CodaPayPaymentInfo.prices.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  Long createCodaPaymentTransaction(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="country", required=false) CodaPaymentCountry country, @Field(id=3, name="currency", required=false) CodaPaymentCurrency currency, @Field(id=4, name="paymentType", required=false) CodaPaymentType paymentType, @Field(id=5, name="credits", required=false) Integer credits)  throws AuthorizationException, BillingException, TException;
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  PaymentWallTransaction createPaymentWallProductTransaction(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="productCode", required=false) String productCode)  throws AuthorizationException, BillingException, TException;
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  AllPayTransactionInfo getAllPayTransactionInfo(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="transactionId", required=false) String transactionId)  throws AuthorizationException, BillingException, TException;
  /**
   * Looks up a transaction by the Long id returned from either createCodaPayment call.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  CodaPaymentTransactionInfo getCodaPaymentTransactionInfo(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="transactionId", required=false) Long transactionId)  throws AuthorizationException, BillingException, TException;
  /**
   * The id here is a String, unlike the Long ids of the Coda calls.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  PaymentWallTransactionInfo getPaymentWallTransactionInfo(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="transactionId", required=false) String transactionId)  throws AuthorizationException, BillingException, TException;
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  Integer getPengingPoints(@Field(id=1, name="token", required=false) String token)  throws AuthorizationException, BillingException, TException;
  /**
   * Has an empty exception list and throws only TException, so a token problem on this call cannot
   * surface as AuthorizationException.
   */
  @Func(oneway=false, value={
  })
  List<PurchaseHistoryEntry> purchaseHistory(@Field(id=1, name="token", required=false) String token)  throws TException;
  /**
   * Unlike registerReceipt, this also passes a productId alongside the receipt string.
   */
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  void registerAndroidReceipt(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="productId", required=false) String productId, @Field(id=3, name="receipt", required=false) String receipt)  throws AuthorizationException, BillingException, TException;
  @Func(oneway=false, value={
    @Field(id=1, name="ex1", required=false),
    @Field(id=2, name="ex2", required=false)
  })
  void registerReceipt(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="receipt", required=false) String receipt)  throws AuthorizationException, BillingException, TException;
}
