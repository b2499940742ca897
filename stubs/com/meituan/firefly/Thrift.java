/*
 * Stand-in for the Firefly Thrift client runtime (com.meituan.firefly:library), which no registry
 * serves. create() turns a service interface whose methods carry @Func into real Thrift calls:
 * each call writes a CALL message and the arguments by their @Field ids to a protocol from the
 * factory, flushes it (OkhttpTransport POSTs it) and reads the REPLY; a declared exception in the
 * result is thrown. Values are (de)serialised by ThriftCodec.
 */
package com.meituan.firefly;

import com.meituan.firefly.annotations.Func;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

public class Thrift {

    public static final Thrift instance = new Thrift();

    /** Hands out the protocol, over a fresh transport, that one call is made through. */
    public interface TProtocolFactory {
        TProtocol get();
    }

    public abstract static class SimpleTProtocolFactory implements TProtocolFactory {
    }

    private final AtomicInteger sequence = new AtomicInteger();

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service, final TProtocolFactory protocolFactory) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                if (method.getAnnotation(Func.class) == null) {
                    throw new UnsupportedOperationException(method + " is not a Thrift function (@Func)");
                }
                return call(method, args == null ? new Object[0] : args, protocolFactory.get());
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    private Object call(Method method, Object[] args, TProtocol protocol) throws Exception {
        boolean oneway = method.getAnnotation(Func.class).oneway();
        int seqid = sequence.incrementAndGet();
        protocol.writeMessageBegin(new TMessage(method.getName(), oneway ? TMessageType.ONEWAY : TMessageType.CALL, seqid));
        ThriftCodec.writeArgs(protocol, method, args);
        protocol.writeMessageEnd();
        protocol.getTransport().flush();
        if (oneway) {
            return null;
        }
        TMessage reply = protocol.readMessageBegin();
        if (reply.type == TMessageType.EXCEPTION) {
            TApplicationException e = TApplicationException.readFrom(protocol);
            protocol.readMessageEnd();
            throw e;
        }
        if (reply.seqid != seqid) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, method.getName() + " failed: out of sequence response");
        }
        if (!method.getName().equals(reply.name)) {
            throw new TApplicationException(TApplicationException.WRONG_METHOD_NAME, method.getName() + " failed: reply for " + reply.name);
        }
        Object result = ThriftCodec.readResult(protocol, method);
        protocol.readMessageEnd();
        return result;
    }
}
