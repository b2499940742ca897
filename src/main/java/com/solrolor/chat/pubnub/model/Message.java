/*
 * A Thrift struct for a chat message: a 64-bit id, source and target user strings, and an optional
 * string-to-string payload map. read and write look up a scheme in the static schemes map, keyed
 * by the class the protocol reports. The standard scheme decodes id-tagged fields in any order and
 * skips unknown or mistyped ones. On read it requires id, sourceUser and targetUser, and on write
 * it checks both user strings before emitting anything. Whether id is set is kept in a bitfield,
 * while the other three fields count as set exactly when non-null. Java serialization reuses the
 * compact protocol over the object streams.
 */
package com.solrolor.chat.pubnub.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Comparable is raw here, so compareTo(Object) casts its argument, and any non-Message argument
 * throws ClassCastException.
 */
public class Message implements TBase, Serializable, Cloneable, Comparable {
    private static final TStruct STRUCT_DESC = new TStruct("Message");
    private static final _Fields[] optionals = {_Fields.PAYLOAD};
    /**
     * Maps a scheme class to its factory; the static block fills it with the standard and tuple
     * entries. read and write throw NullPointerException for a protocol whose scheme class is
     * neither.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable per-field metadata, built in the static block and also registered there with
     * FieldMetaData.
     */
    public static final Map metaDataMap;
    /**
     * Meaningful only when isSetId() is true; because it is a primitive, the value 0 alone cannot
     * mark it absent.
     */
    public long id;
    /**
     * The only field listed in optionals. Null means unset, while an empty map still counts as set
     * and is written.
     */
    public Map<String, String> payload;
    public String sourceUser;
    public String targetUser;
    /**
     * Bit 0 records whether id was set; the other fields need no bit because null marks them
     * unset.
     */
    private byte __isset_bitfield = 0;
    /**
     * Each descriptor carries the name, wire type code and field id written before its value. Ids
     * 1 to 4 must match _Fields and the dispatch in the standard scheme's read.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField SOURCE_USER_FIELD_DESC = new TField("sourceUser", (byte) 11, (short) 2);
    private static final TField TARGET_USER_FIELD_DESC = new TField("targetUser", (byte) 11, (short) 3);
    private static final TField PAYLOAD_FIELD_DESC = new TField("payload", (byte) 13, (short) 4);

    /**
     * Links each struct field to its Thrift field id and name. byName is filled from getFieldName
     * in the static block, so a duplicate name would overwrite an earlier entry.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        SOURCE_USER((short) 2, "sourceUser"),
        TARGET_USER((short) 3, "targetUser"),
        PAYLOAD((short) 4, "payload");
        
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // The enum constants already exist when this static block runs, so every constant gets
            // indexed by its name.
            for (_Fields _fields : EnumSet.allOf(_Fields.class)) {
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * Handles fields as id-tagged entries ended by a stop field, which lets read tolerate any
     * field order and extra fields.
     */
    private static class MessageStandardScheme extends StandardScheme {
        private MessageStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol tProtocol, TBase base) throws TException {
            // Bridges the raw IScheme signature to the typed overload; a TBase that is not a
            // Message throws ClassCastException.
            read(tProtocol, (Message) base);
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol tProtocol, TBase base) throws TException {
            write(tProtocol, (Message) base);
        }

        /**
         * Loops over fields until the stop marker and accepts a field only when both its id and
         * its wire type match a descriptor. Anything else goes to TProtocolUtil.skip, so
         * unexpected data is passed over instead of misread.
         */
        public void read(TProtocol tProtocol, Message message) throws TException {
            tProtocol.readStructBegin();
            while (true) {
                TField readFieldBegin = tProtocol.readFieldBegin();
                byte type = readFieldBegin.type;
                // Type 0 is the stop field that writeFieldStop emits at the end of write, so it
                // ends the struct.
                if (type == 0) {
                    break;
                }
                short fieldId = readFieldBegin.id;
                // The nested checks dispatch on field ids 1 to 4, and each branch then checks the
                // type code against its descriptor. For example, field 2 arriving with type 10 is
                // skipped, and sourceUser stays null.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                TProtocolUtil.skip(tProtocol, type);
                            } else if (type == 13) {
                                TMap readMapBegin = tProtocol.readMapBegin();
                                // The initial capacity is twice the announced entry count, so
                                // loading the entries never forces a resize. For example, 3
                                // entries give capacity 6, which HashMap rounds to 8 slots with
                                // room for 6.
                                message.payload = new HashMap(readMapBegin.size * 2);
                                // Keys and values alternate on the wire; a repeated key keeps the
                                // later value.
                                for (int i = 0; i < readMapBegin.size; i++) {
                                    String readString = tProtocol.readString();
                                    String readString2 = tProtocol.readString();
                                    message.payload.put(readString, readString2);
                                }
                                tProtocol.readMapEnd();
                                // Payload has no bit, and this setter acts only on false, so
                                // passing true leaves the just-built map in place; the user
                                // strings below follow the same pattern.
                                message.setPayloadIsSet(true);
                            } else {
                                TProtocolUtil.skip(tProtocol, type);
                            }
                        } else if (type == 11) {
                            message.targetUser = tProtocol.readString();
                            message.setTargetUserIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, type);
                        }
                    } else if (type == 11) {
                        message.sourceUser = tProtocol.readString();
                        message.setSourceUserIsSet(true);
                    } else {
                        TProtocolUtil.skip(tProtocol, type);
                    }
                } else if (type == 10) {
                    message.id = tProtocol.readI64();
                    // id is the only field tracked in the bitfield. Without this call, the
                    // required-id check after the loop would fail even though the value was read.
                    message.setIdIsSet(true);
                } else {
                    TProtocolUtil.skip(tProtocol, type);
                }
                tProtocol.readFieldEnd();
            }
            tProtocol.readStructEnd();
            // Only id is checked here; validate then rejects a missing sourceUser or targetUser. A
            // struct lacking any of the three therefore throws TProtocolException after its fields
            // have been consumed.
            if (message.isSetId()) {
                message.validate();
                return;
            }
            throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + toString());
        }

        public void write(TProtocol tProtocol, Message message) throws TException {
            // Validation runs before anything is written, so a Message missing a user string
            // leaves no partial struct on the protocol.
            message.validate();
            tProtocol.writeStructBegin(Message.STRUCT_DESC);
            // id is written unconditionally, with no isSetId check.
            tProtocol.writeFieldBegin(Message.ID_FIELD_DESC);
            tProtocol.writeI64(message.id);
            tProtocol.writeFieldEnd();
            // validate has already ensured both user strings are non-null, so in this method both
            // are always written.
            if (message.sourceUser != null) {
                tProtocol.writeFieldBegin(Message.SOURCE_USER_FIELD_DESC);
                tProtocol.writeString(message.sourceUser);
                tProtocol.writeFieldEnd();
            }
            if (message.targetUser != null) {
                tProtocol.writeFieldBegin(Message.TARGET_USER_FIELD_DESC);
                tProtocol.writeString(message.targetUser);
                tProtocol.writeFieldEnd();
            }
            // The double negation reads as payload != null && isSetPayload(), and both halves test
            // the same thing.
            if (!(message.payload == null || !message.isSetPayload())) {
                tProtocol.writeFieldBegin(Message.PAYLOAD_FIELD_DESC);
                // The map header declares string keys and values plus the entry count, matching
                // what read expects for field 4.
                tProtocol.writeMapBegin(new TMap((byte) 11, (byte) 11, message.payload.size()));
                for (Map.Entry<String, String> entry : message.payload.entrySet()) {
                    tProtocol.writeString(entry.getKey());
                    tProtocol.writeString(entry.getValue());
                }
                tProtocol.writeMapEnd();
                tProtocol.writeFieldEnd();
            }
            // The stop field ends the struct so that a reader's field loop terminates.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }

    /**
     * Each call returns a new scheme instance; the scheme class itself has no fields.
     */
    private static class MessageStandardSchemeFactory implements SchemeFactory {
        private MessageStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public MessageStandardScheme getScheme() {
            return new MessageStandardScheme();
        }
    }

    private static class MessageTupleScheme extends TupleScheme {
        private MessageTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol tProtocol, TBase base) throws TException {
            read(tProtocol, (Message) base);
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol tProtocol, TBase base) throws TException {
            write(tProtocol, (Message) base);
        }

        public void read(TProtocol tProtocol, Message message) {
            // Fails with a ClassCastException for any non-null protocol
            if (tProtocol != null) throw new ClassCastException();
            throw null;
        }

        public void write(TProtocol tProtocol, Message message) {
            // Fails with a ClassCastException for any non-null protocol
            if (tProtocol != null) throw new ClassCastException();
            long id = message.id;
            throw null;
        }
    }

    private static class MessageTupleSchemeFactory implements SchemeFactory {
        private MessageTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public MessageTupleScheme getScheme() {
            return new MessageTupleScheme();
        }
    }

    static {
        // Registers both scheme factories under the class that a protocol reports from
        // getScheme(), which read and write use as the lookup key.
        schemes.put(StandardScheme.class, new MessageStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MessageTupleSchemeFactory());
        // Per-field metadata holds names, a requirement code, the wire type and typedef names.
        // Payload alone gets requirement code 2 and a map of string to string, matching its place
        // in optionals.
        Map<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.ID, new FieldMetaData("id", (byte) 1, new FieldValueMetaData((byte) 10, "MessageId")));
        enumMap.put(_Fields.SOURCE_USER, new FieldMetaData("sourceUser", (byte) 1, new FieldValueMetaData((byte) 11, "UUID")));
        enumMap.put(_Fields.TARGET_USER, new FieldMetaData("targetUser", (byte) 1, new FieldValueMetaData((byte) 11, "UUID")));
        enumMap.put(_Fields.PAYLOAD, new FieldMetaData("payload", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        // The map is wrapped as unmodifiable before it is published and registered, so no caller
        // can alter the shared metadata.
        Map unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(Message.class, unmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareTo((Message) obj);
    }

    public boolean isSetId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Only flips bit 0 and leaves id's value unchanged; clear() resets that value separately.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetSourceUser() {
        return this.sourceUser != null;
    }

    /**
     * Passing true does nothing, because a user string is set exactly when non-null, so only false
     * has an effect, by nulling the field. The same rule holds for targetUser and payload below.
     */
    public void setSourceUserIsSet(boolean value) {
        if (!value) {
            this.sourceUser = null;
        }
    }

    public boolean isSetTargetUser() {
        return this.targetUser != null;
    }

    public void setTargetUserIsSet(boolean value) {
        if (!value) {
            this.targetUser = null;
        }
    }

    /**
     * Stores the caller's map reference, so later changes to that map show in this message;
     * returns this for chaining.
     */
    public Message setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }

    public boolean isSetPayload() {
        return this.payload != null;
    }

    public void setPayloadIsSet(boolean value) {
        if (!value) {
            this.payload = null;
        }
    }

    /**
     * Null for an id that is not one of the four fields.
     */
    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        // A linear scan over the four constants by Thrift id; for example, 3 returns TARGET_USER.
        for (_Fields field : _Fields.values()) {
            if (field._thriftId == fieldId) {
                return field;
            }
        }
        return null;
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(TFieldIdEnum field) {
        // Only PAYLOAD reaches the default branch, and a null field throws NullPointerException
        // from the enum switch.
        switch ((_Fields) field) {
            case ID:
                return isSetId();
            case SOURCE_USER:
                return isSetSourceUser();
            case TARGET_USER:
                return isSetTargetUser();
            default:
                return isSetPayload();
        }
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ID:
                // id is autoboxed to Long and returned even when isSetId() is false.
                return this.id;
            case SOURCE_USER:
                return this.sourceUser;
            case TARGET_USER:
                return this.targetUser;
            default:
                return this.payload;
        }
    }

    /**
     * A null value unsets the field.
     */
    @Override // org.apache.thrift.TBase
    @SuppressWarnings("unchecked")
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ID:
                // A non-Long value throws ClassCastException. For example, setFieldValue(ID, 5L)
                // stores 5 and sets bit 0, while null stores 0 and clears the bit.
                this.id = value == null ? 0 : (Long) value;
                setIdIsSet(value != null);
                break;
            case SOURCE_USER:
                this.sourceUser = (String) value;
                break;
            case TARGET_USER:
                this.targetUser = (String) value;
                break;
            default:
                this.payload = (Map<String, String>) value;
                break;
        }
    }

    /**
     * The payload map is copied; its strings are shared, being immutable.
     */
    @Override // org.apache.thrift.TBase
    public Message deepCopy() {
        Message copy = new Message();
        // Copying the bitfield preserves whether id was set, which id's value alone cannot show.
        copy.__isset_bitfield = this.__isset_bitfield;
        copy.id = this.id;
        copy.sourceUser = this.sourceUser;
        copy.targetUser = this.targetUser;
        if (this.payload != null) {
            copy.payload = new HashMap<>(this.payload);
        }
        return copy;
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        // Clearing the bit and zeroing id are separate steps because setIdIsSet touches only the
        // bit.
        setIdIsSet(false);
        this.id = 0;
        this.sourceUser = null;
        this.targetUser = null;
        this.payload = null;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Message) {
            return equals((Message) obj);
        }
        return false;
    }

    public boolean equals(Message message) {
        if (message == null) {
            return false;
        }
        // id is compared by value alone; the isset bit plays no part in equality.
        if (this.id != message.id) {
            return false;
        }
        boolean isSetSourceUser = isSetSourceUser();
        boolean isSetSourceUser2 = message.isSetSourceUser();
        // Unequal if exactly one side is set, or if both are set with different strings; both
        // unset counts as equal.
        if ((isSetSourceUser || isSetSourceUser2) && (!isSetSourceUser || !isSetSourceUser2 || !this.sourceUser.equals(message.sourceUser))) {
            return false;
        }
        boolean isSetTargetUser = isSetTargetUser();
        boolean isSetTargetUser2 = message.isSetTargetUser();
        if ((isSetTargetUser || isSetTargetUser2) && (!isSetTargetUser || !isSetTargetUser2 || !this.targetUser.equals(message.targetUser))) {
            return false;
        }
        boolean isSetPayload = isSetPayload();
        boolean isSetPayload2 = message.isSetPayload();
        if (isSetPayload || isSetPayload2) {
            // The payload maps compare with Map.equals, so entry order does not matter.
            return isSetPayload && isSetPayload2 && this.payload.equals(message.payload);
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same set flags and values that equals checks. The constant TRUE takes the
        // place of id's set flag, so, as in equals, isSetId has no effect.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Boolean.TRUE);
        arrayList.add(Long.valueOf(this.id));
        boolean isSetSourceUser = isSetSourceUser();
        arrayList.add(Boolean.valueOf(isSetSourceUser));
        if (isSetSourceUser) {
            arrayList.add(this.sourceUser);
        }
        boolean isSetTargetUser = isSetTargetUser();
        arrayList.add(Boolean.valueOf(isSetTargetUser));
        if (isSetTargetUser) {
            arrayList.add(this.targetUser);
        }
        boolean isSetPayload = isSetPayload();
        arrayList.add(Boolean.valueOf(isSetPayload));
        if (isSetPayload) {
            arrayList.add(this.payload);
        }
        return arrayList.hashCode();
    }

    public int compareTo(Message message) {
        // Different runtime classes are ordered by class name before any field is examined.
        if (!getClass().equals(message.getClass())) {
            return getClass().getName().compareTo(message.getClass().getName());
        }
        // Each field compares its set flag first, unset before set since false orders below true,
        // and then its value if both are set. For example, an unset sourceUser sorts before any
        // non-null one.
        int compareTo = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(message.isSetId()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetId()) {
            compareTo = TBaseHelper.compareTo(this.id, message.id);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetSourceUser()).compareTo(Boolean.valueOf(message.isSetSourceUser()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSourceUser()) {
            compareTo = TBaseHelper.compareTo(this.sourceUser, message.sourceUser);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetTargetUser()).compareTo(Boolean.valueOf(message.isSetTargetUser()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetTargetUser()) {
            compareTo = TBaseHelper.compareTo(this.targetUser, message.targetUser);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetPayload()).compareTo(Boolean.valueOf(message.isSetPayload()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetPayload()) {
            // TBaseHelper compares the maps themselves; a payload difference decides the order
            // only when id and both users tie.
            compareTo = TBaseHelper.compareTo(this.payload, message.payload);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol tProtocol) throws TException {
        // The protocol's getScheme() picks the factory, which makes a new scheme instance on each
        // call.
        schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol tProtocol) throws TException {
        schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    /**
     * Payload appears only when set, while the user strings print as null when absent, e.g.
     * Message(id:7, sourceUser:a, targetUser:b).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Message(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("sourceUser:");
        String source = this.sourceUser;
        if (source == null) {
            sb.append("null");
        } else {
            sb.append(source);
        }
        sb.append(", ");
        sb.append("targetUser:");
        String target = this.targetUser;
        if (target == null) {
            sb.append("null");
        } else {
            sb.append(target);
        }
        if (isSetPayload()) {
            sb.append(", ");
            sb.append("payload:");
            Map<String, String> map = this.payload;
            if (map == null) {
                sb.append("null");
            } else {
                sb.append(map);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two user strings, sourceUser first, so a struct missing both reports
     * sourceUser; id is checked by read instead.
     */
    public void validate() throws TException {
        if (this.sourceUser == null) {
            throw new TProtocolException("Required field 'sourceUser' was not present! Struct: " + toString());
        } else if (this.targetUser == null) {
            throw new TProtocolException("Required field 'targetUser' was not present! Struct: " + toString());
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            // Java serialization goes through Thrift's compact protocol over the object stream.
            // Any TException is wrapped in IOException, as writeObject's signature requires.
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initialisers, so the bitfield is cleared
            // explicitly before read sets the id bit again.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }
}
