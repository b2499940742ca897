/*
 * One-method contract that processes a reflected method call, given its arguments, a Thrift input
 * protocol and a sequence ID.
 */
package com.meituan.firefly;

import java.lang.reflect.Method;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface Processor {

  public Object process(Method method, Object[] paramList, TProtocol iprotocol, int seqid) throws TException;
}
