/*
 * Describes a device as a protobuf lite message with nine string fields, numbered 1 to 9, each of
 * which is unset while empty. dynamicMethod serves the lite runtime: it creates builders and the
 * shared parser, merges two instances through a visitor, and fills a mutable instance from a
 * CodedInputStream. getSerializedSize and writeTo visit the fields in the same order and skip
 * empty strings, which keeps the cached size equal to the bytes written. Parsing accepts the
 * fields in any order.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DeviceInfo3 extends GeneratedMessageLite<DeviceInfo3, DeviceInfo3.DeviceInfoBuilder> implements EventOrBuilder4 {
    /**
     * Shared all-empty instance, frozen by the static block; both static accessors return it.
     */
    public static final DeviceInfo3 DEFAULT_INSTANCE = new DeviceInfo3();
    /**
     * Created on the first GET_PARSER call; volatile so the double-checked lock publishes a fully
     * built parser.
     */
    public static volatile Parser<DeviceInfo3> PARSER;
    /**
     * Each string field starts as "", and the merge, size and write code treat an empty value as
     * unset.
     */
    public String appVersion_ = "";
    public String carrier_ = "";
    public String deviceId_ = "";
    public String locale_ = "";
    public String manufacturer_ = "";
    public String model_ = "";
    public String osVersion_ = "";
    public String platform_ = "";
    public String timezone_ = "";

    public static final class DeviceInfoBuilder extends Builder<DeviceInfo3, DeviceInfoBuilder> implements EventOrBuilder4 {
        /**
         * The argument is ignored; NEW_BUILDER passes null.
         */
        public DeviceInfoBuilder(MethodSwitchMap x0) {
            this();
        }

        public DeviceInfoBuilder() {
            // The builder starts from the frozen default instance.
            super(DeviceInfo3.defaultInstance());
        }
    }

    /**
     * Returns the raw field, which is "" when platform was never set; the other getters behave the
     * same way.
     */
    public String getPlatform() {
        return this.platform_;
    }

    public String getModel() {
        return this.model_;
    }

    public String getOsVersion() {
        return this.osVersion_;
    }

    public String getManufacturer() {
        return this.manufacturer_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public String getTimezone() {
        return this.timezone_;
    }

    public String getCarrier() {
        return this.carrier_;
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    static {
        // Runs MAKE_IMMUTABLE on the shared default, which has nothing to freeze in this class.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceInfo3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfo3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceInfo3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Entry point for each generic operation of the lite runtime; the stream merge and
     * GET_DEFAULT_INSTANCE break out of the switch and return the default instance.
     */
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                // Each string takes the visitor's choice between this value and the other one,
                // with non-emptiness as the presence flag; in a merge, a non-empty incoming value
                // replaces the current one.
                Visitor visitor = (Visitor) obj;
                DeviceInfo3 deviceInfo3 = (DeviceInfo3) obj2;
                this.platform_ = visitor.visitString(!this.platform_.isEmpty(), this.platform_, !deviceInfo3.platform_.isEmpty(), deviceInfo3.platform_);
                this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !deviceInfo3.model_.isEmpty(), deviceInfo3.model_);
                this.osVersion_ = visitor.visitString(!this.osVersion_.isEmpty(), this.osVersion_, !deviceInfo3.osVersion_.isEmpty(), deviceInfo3.osVersion_);
                this.manufacturer_ = visitor.visitString(!this.manufacturer_.isEmpty(), this.manufacturer_, !deviceInfo3.manufacturer_.isEmpty(), deviceInfo3.manufacturer_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !deviceInfo3.locale_.isEmpty(), deviceInfo3.locale_);
                this.timezone_ = visitor.visitString(!this.timezone_.isEmpty(), this.timezone_, !deviceInfo3.timezone_.isEmpty(), deviceInfo3.timezone_);
                this.carrier_ = visitor.visitString(!this.carrier_.isEmpty(), this.carrier_, !deviceInfo3.carrier_.isEmpty(), deviceInfo3.carrier_);
                this.appVersion_ = visitor.visitString(!this.appVersion_.isEmpty(), this.appVersion_, !deviceInfo3.appVersion_.isEmpty(), deviceInfo3.appVersion_);
                this.deviceId_ = visitor.visitString(!this.deviceId_.isEmpty(), this.deviceId_, !deviceInfo3.deviceId_.isEmpty(), deviceInfo3.deviceId_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z3 = false;
                // Each pass reads one tag, until the end of input or an end-group tag.
                while (!z3) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 marks the end of input.
                        if (readTag != 0) {
                            // Tag = field number × 8 + wire type 2; 10 is field 1 (platform), and
                            // the tags rise by 8 per field up to 74 for field 9 (deviceId).
                            if (readTag == 10) {
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException; a repeated field number
                                // overwrites the earlier value.
                                this.platform_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.model_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.osVersion_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 34) {
                                this.manufacturer_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 42) {
                                this.locale_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 50) {
                                this.timezone_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 58) {
                                this.carrier_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 66) {
                                this.appVersion_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 74) {
                                if (!codedInputStream.skipField(readTag)) {
                                    z3 = true;
                                }
                            } else {
                                this.deviceId_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            z3 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions that carry the partial message; I/O
                        // errors are wrapped as InvalidProtocolBufferException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case NEW_BUILDER:
                return new DeviceInfoBuilder(null);
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo3();
            case GET_PARSER:
                // Double-checked lock: only the first of several concurrent callers builds the
                // parser.
                if (PARSER == null) {
                    synchronized (DeviceInfo3.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // Strings are immutable, so there is nothing to freeze.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Cached in memoizedSerializedSize, with -1 meaning not computed; later changes to the message
     * are not reflected in it.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (!this.platform_.isEmpty()) {
            // For example, "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5 bytes; a string of
            // 128 or more UTF-8 bytes needs a 2-byte length.
            i = 0 + CodedOutputStream.computeStringSize(1, getPlatform());
        }
        if (!this.model_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getModel());
        }
        if (!this.osVersion_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, getOsVersion());
        }
        if (!this.manufacturer_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(4, getManufacturer());
        }
        if (!this.locale_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(5, getLocale());
        }
        if (!this.timezone_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(6, getTimezone());
        }
        if (!this.carrier_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(7, getCarrier());
        }
        if (!this.appVersion_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(8, getAppVersion());
        }
        if (!this.deviceId_.isEmpty()) {
            // Field 9 still fits in a 1-byte tag, as every field up to 15 does.
            i += CodedOutputStream.computeStringSize(9, getDeviceId());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    /**
     * Writes fields 1 to 9 in order, mirroring getSerializedSize; any change here must be matched
     * there.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.platform_.isEmpty()) {
            codedOutputStream.writeString(1, getPlatform());
        }
        if (!this.model_.isEmpty()) {
            codedOutputStream.writeString(2, getModel());
        }
        if (!this.osVersion_.isEmpty()) {
            codedOutputStream.writeString(3, getOsVersion());
        }
        if (!this.manufacturer_.isEmpty()) {
            codedOutputStream.writeString(4, getManufacturer());
        }
        if (!this.locale_.isEmpty()) {
            codedOutputStream.writeString(5, getLocale());
        }
        if (!this.timezone_.isEmpty()) {
            codedOutputStream.writeString(6, getTimezone());
        }
        if (!this.carrier_.isEmpty()) {
            codedOutputStream.writeString(7, getCarrier());
        }
        if (!this.appVersion_.isEmpty()) {
            codedOutputStream.writeString(8, getAppVersion());
        }
        if (!this.deviceId_.isEmpty()) {
            codedOutputStream.writeString(9, getDeviceId());
        }
    }
}
