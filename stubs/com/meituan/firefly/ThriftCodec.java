/*
 * Part of the stand-in for the Firefly Thrift runtime (com.meituan.firefly:library), which no
 * registry serves. Reads and writes Thrift values by reflection over the @Field annotations: the
 * fields of structs, unions and exceptions, a @Func method's parameters (its args struct) and its
 * result struct (field 0 the return value, the ids in @Func's value the declared exceptions, in the
 * order of the throws clause). Enums travel as i32 by their getValue(). The client side is Thrift;
 * process() is the matching server side, for a backend stand-in or a test.
 */
package com.meituan.firefly;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public final class ThriftCodec {

    /** One field of a struct, argument list or result: its id, name and declared type. */
    private static final class Slot {
        final short id;
        final String name;
        final Type type;
        final java.lang.reflect.Field field;

        Slot(short id, String name, Type type, java.lang.reflect.Field field) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.field = field;
        }
    }

    private static final Map<Class<?>, List<Slot>> STRUCTS = new ConcurrentHashMap<>();
    private static final Map<Method, List<Slot>> ARGS = new ConcurrentHashMap<>();
    private static final Map<Method, List<Slot>> RESULTS = new ConcurrentHashMap<>();

    private ThriftCodec() {
    }

    // ---- calls

    public static void writeArgs(TProtocol p, Method method, Object[] args) throws TException {
        writeFields(p, method.getName() + "_args", argSlots(method), args);
    }

    public static Object[] readArgs(TProtocol p, Method method) throws TException {
        return readFields(p, argSlots(method));
    }

    /** Writes the result struct: the return value, or the declared exception that was thrown. */
    public static void writeResult(TProtocol p, Method method, Object value, Throwable exception) throws TException {
        List<Slot> slots = resultSlots(method);
        Object[] values = new Object[slots.size()];
        values[0] = exception == null ? value : null;
        int index = exception == null ? -1 : exceptionSlot(slots, exception);
        if (index > 0) {
            values[index] = exception;
        }
        writeFields(p, method.getName() + "_result", slots, values);
    }

    /** Reads the result struct: returns the value, or throws the declared exception it holds. */
    public static Object readResult(TProtocol p, Method method) throws Exception {
        Object[] values = readFields(p, resultSlots(method));
        for (int i = 1; i < values.length; i++) {
            if (values[i] != null) {
                throw (Exception) values[i];
            }
        }
        if (values[0] == null && method.getReturnType() != void.class) {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, method.getName() + " failed: unknown result");
        }
        return values[0];
    }

    /**
     * Serves one request read from in: calls the @Func method of the service that it names on the
     * handler and writes the reply (result or declared exception, else a TApplicationException) to
     * out, then flushes out's transport.
     */
    public static void process(Object handler, Class<?> service, TProtocol in, TProtocol out) throws TException {
        TMessage message = in.readMessageBegin();
        Method method = null;
        for (Method m : service.getMethods()) {
            if (m.getName().equals(message.name) && m.getAnnotation(Func.class) != null) {
                method = m;
            }
        }
        if (method == null) {
            TProtocolUtil.skip(in, TType.STRUCT);
            in.readMessageEnd();
            writeException(out, message, new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                    "Invalid method name: '" + message.name + "'"));
            return;
        }
        Object[] args = readArgs(in, method);
        in.readMessageEnd();
        Object value = null;
        Throwable thrown = null;
        try {
            value = method.invoke(handler, args);
        } catch (InvocationTargetException e) {
            thrown = e.getCause();
        } catch (IllegalAccessException | IllegalArgumentException e) {
            thrown = e;
        }
        if (method.getAnnotation(Func.class).oneway()) {
            return;
        }
        if (thrown != null && exceptionSlot(resultSlots(method), thrown) < 0) {
            writeException(out, message, thrown instanceof TApplicationException ? (TApplicationException) thrown
                    : new TApplicationException(TApplicationException.INTERNAL_ERROR, String.valueOf(thrown)));
            return;
        }
        out.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
        writeResult(out, method, value, thrown);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    private static void writeException(TProtocol out, TMessage message, TApplicationException e) throws TException {
        out.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
        e.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    private static int exceptionSlot(List<Slot> slots, Throwable exception) {
        for (int i = 1; i < slots.size(); i++) {
            if (((Class<?>) slots.get(i).type).isInstance(exception)) {
                return i;
            }
        }
        return -1;
    }

    private static List<Slot> argSlots(Method method) {
        List<Slot> slots = ARGS.get(method);
        if (slots == null) {
            slots = new ArrayList<>();
            Type[] types = method.getGenericParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < types.length; i++) {
                Field field = find(annotations[i]);
                slots.add(new Slot(field.id(), field.name(), types[i], null));
            }
            ARGS.put(method, slots);
        }
        return slots;
    }

    private static List<Slot> resultSlots(Method method) {
        List<Slot> slots = RESULTS.get(method);
        if (slots == null) {
            slots = new ArrayList<>();
            slots.add(new Slot((short) 0, "success", method.getGenericReturnType(), null));
            List<Class<?>> declared = new ArrayList<>();
            for (Class<?> type : method.getExceptionTypes()) {
                if (!TException.class.isAssignableFrom(type)) {
                    declared.add(type);
                }
            }
            Field[] fields = method.getAnnotation(Func.class).value();
            for (int i = 0; i < fields.length && i < declared.size(); i++) {
                slots.add(new Slot(fields[i].id(), fields[i].name(), declared.get(i), null));
            }
            RESULTS.put(method, slots);
        }
        return slots;
    }

    private static Field find(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof Field) {
                return (Field) a;
            }
        }
        return null;
    }

    // ---- structs (structs, unions and exceptions alike: a union has one field set)

    private static List<Slot> structSlots(Class<?> type) {
        List<Slot> slots = STRUCTS.get(type);
        if (slots == null) {
            slots = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class && c != Throwable.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    Field field = f.getAnnotation(Field.class);
                    if (field != null && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        slots.add(new Slot(field.id(), field.name(), f.getGenericType(), f));
                    }
                }
            }
            STRUCTS.put(type, slots);
        }
        return slots;
    }

    public static void writeStruct(TProtocol p, Object struct) throws TException {
        List<Slot> slots = structSlots(struct.getClass());
        Object[] values = new Object[slots.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = slots.get(i).field.get(struct);
            }
        } catch (IllegalAccessException e) {
            throw new TException(e);
        }
        writeFields(p, struct.getClass().getSimpleName(), slots, values);
    }

    public static <T> T readStruct(TProtocol p, Class<T> type) throws TException {
        List<Slot> slots = structSlots(type);
        Object[] values = readFields(p, slots);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T struct = constructor.newInstance();
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    slots.get(i).field.set(struct, values[i]);
                }
            }
            return struct;
        } catch (ReflectiveOperationException e) {
            throw new TException("Cannot build " + type.getName(), e);
        }
    }

    private static void writeFields(TProtocol p, String name, List<Slot> slots, Object[] values) throws TException {
        p.writeStructBegin(new TStruct(name));
        for (int i = 0; i < slots.size(); i++) {
            Object value = i < values.length ? values[i] : null;
            if (value != null) {
                Slot slot = slots.get(i);
                p.writeFieldBegin(new TField(slot.name, ttype(slot.type, value), slot.id));
                write(p, slot.type, value);
                p.writeFieldEnd();
            }
        }
        p.writeFieldStop();
        p.writeStructEnd();
    }

    private static Object[] readFields(TProtocol p, List<Slot> slots) throws TException {
        Object[] values = new Object[slots.size()];
        p.readStructBegin();
        while (true) {
            TField field = p.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            int index = -1;
            for (int i = 0; i < slots.size() && index < 0; i++) {
                if (slots.get(i).id == field.id) {
                    index = i;
                }
            }
            if (index < 0) {
                TProtocolUtil.skip(p, field.type);
            } else {
                values[index] = read(p, slots.get(index).type, field.type);
            }
            p.readFieldEnd();
        }
        p.readStructEnd();
        return values;
    }

    // ---- values

    private static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return raw(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type argument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    /** The wire type of a declared type; where that is Object, of the value itself. */
    private static byte ttype(Type type, Object value) {
        Class<?> c = raw(type);
        if (c == Object.class && value != null) {
            c = value.getClass();
        }
        if (c == Boolean.class || c == boolean.class) return TType.BOOL;
        if (c == Byte.class || c == byte.class) return TType.BYTE;
        if (c == Short.class || c == short.class) return TType.I16;
        if (c == Integer.class || c == int.class || c.isEnum() || Enum.class.isAssignableFrom(c)) return TType.I32;
        if (c == Long.class || c == long.class) return TType.I64;
        if (c == Double.class || c == double.class) return TType.DOUBLE;
        if (c == String.class || c == byte[].class || ByteBuffer.class.isAssignableFrom(c)) return TType.STRING;
        if (Map.class.isAssignableFrom(c)) return TType.MAP;
        if (java.util.Set.class.isAssignableFrom(c)) return TType.SET;
        if (Collection.class.isAssignableFrom(c)) return TType.LIST;
        if (c == void.class || c == Void.class) return TType.VOID;
        return TType.STRUCT;
    }

    private static Object first(Collection<?> values) {
        for (Object value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static void write(TProtocol p, Type type, Object value) throws TException {
        switch (ttype(type, value)) {
            case TType.BOOL: p.writeBool((Boolean) value); break;
            case TType.BYTE: p.writeByte((Byte) value); break;
            case TType.I16: p.writeI16((Short) value); break;
            case TType.I32: p.writeI32(value instanceof Enum ? enumValue((Enum<?>) value) : (Integer) value); break;
            case TType.I64: p.writeI64((Long) value); break;
            case TType.DOUBLE: p.writeDouble((Double) value); break;
            case TType.STRING:
                if (value instanceof byte[]) {
                    p.writeBinary(ByteBuffer.wrap((byte[]) value));
                } else if (value instanceof ByteBuffer) {
                    p.writeBinary((ByteBuffer) value);
                } else {
                    p.writeString((String) value);
                }
                break;
            case TType.MAP: {
                Map<?, ?> map = (Map<?, ?>) value;
                Type keyType = argument(type, 0);
                Type valueType = argument(type, 1);
                p.writeMapBegin(new TMap(ttype(keyType, first(map.keySet())), ttype(valueType, first(map.values())), map.size()));
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    write(p, keyType, entry.getKey());
                    write(p, valueType, entry.getValue());
                }
                p.writeMapEnd();
                break;
            }
            case TType.SET:
            case TType.LIST: {
                Collection<?> items = (Collection<?>) value;
                Type itemType = argument(type, 0);
                byte itemTType = ttype(itemType, first(items));
                boolean set = value instanceof java.util.Set;
                if (set) {
                    p.writeSetBegin(new TSet(itemTType, items.size()));
                } else {
                    p.writeListBegin(new TList(itemTType, items.size()));
                }
                for (Object item : items) {
                    write(p, itemType, item);
                }
                if (set) {
                    p.writeSetEnd();
                } else {
                    p.writeListEnd();
                }
                break;
            }
            default:
                writeStruct(p, value);
        }
    }

    /**
     * Reads a value of wire type ttype as the declared type; a value whose wire type does not fit
     * the declared type is skipped and read as null. Declared Object takes the plain value (a
     * struct in it is skipped, as nothing says which class it is).
     */
    public static Object read(TProtocol p, Type type, byte ttype) throws TException {
        Class<?> c = raw(type);
        if ((c != Object.class && ttype != ttype(type, null)) || (c == Object.class && ttype == TType.STRUCT)) {
            TProtocolUtil.skip(p, ttype);
            return null;
        }
        switch (ttype) {
            case TType.BOOL: return p.readBool();
            case TType.BYTE: return p.readByte();
            case TType.I16: return p.readI16();
            case TType.I32: {
                int value = p.readI32();
                return c.isEnum() ? enumOf(c, value) : (Object) value;
            }
            case TType.I64: return p.readI64();
            case TType.DOUBLE: return p.readDouble();
            case TType.STRING:
                if (c == byte[].class || ByteBuffer.class.isAssignableFrom(c)) {
                    ByteBuffer buffer = p.readBinary();
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    return c == byte[].class ? bytes : ByteBuffer.wrap(bytes);
                }
                return p.readString();
            case TType.MAP: {
                TMap header = p.readMapBegin();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < header.size; i++) {
                    Object key = read(p, argument(type, 0), header.keyType);
                    map.put(key, read(p, argument(type, 1), header.valueType));
                }
                p.readMapEnd();
                return map;
            }
            case TType.SET: {
                TSet header = p.readSetBegin();
                java.util.Set<Object> set = new LinkedHashSet<>();
                for (int i = 0; i < header.size; i++) {
                    set.add(read(p, argument(type, 0), header.elemType));
                }
                p.readSetEnd();
                return set;
            }
            case TType.LIST: {
                TList header = p.readListBegin();
                List<Object> list = new ArrayList<>(header.size);
                for (int i = 0; i < header.size; i++) {
                    list.add(read(p, argument(type, 0), header.elemType));
                }
                p.readListEnd();
                return list;
            }
            default:
                return readStruct(p, c);
        }
    }

    private static int enumValue(Enum<?> value) throws TException {
        try {
            return (Integer) value.getDeclaringClass().getMethod("getValue").invoke(value);
        } catch (ReflectiveOperationException e) {
            throw new TException("No getValue() on " + value.getDeclaringClass().getName(), e);
        }
    }

    private static Object enumOf(Class<?> type, int value) throws TException {
        for (Object constant : type.getEnumConstants()) {
            if (enumValue((Enum<?>) constant) == value) {
                return constant;
            }
        }
        return null;
    }
}
