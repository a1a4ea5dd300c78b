/*
 * Holds a user profile as a protobuf-lite message with sixteen fields numbered 1 to 16: four
 * boolean flags, ten strings, a double rating and an unsigned 64-bit createdAt. dynamicMethod
 * serves the GeneratedMessageLite base for creating instances and builders, visitor merging,
 * stream parsing and parser lookup. getSerializedSize and writeTo encode, in field-number order,
 * only the fields that differ from their defaults. A freshly constructed profile has every string
 * empty and every flag and number false or zero, so it encodes to zero bytes. The frozen
 * DEFAULT_INSTANCE and the lazily created parserCache are the only static state.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.UserProfileBuilder> implements ChallengeStatusOrBuilder {
    /**
     * Static initializers run in textual order, so this must stay above the static block that
     * freezes it, or that block would call makeImmutable on null.
     */
    public static final UserProfile DEFAULT_INSTANCE = new UserProfile();
    /**
     * Created on the first GET_PARSER request. It is volatile so that threads reading it outside
     * the lock see a fully published parser.
     */
    public static volatile Parser<UserProfile> parserCache;
    public boolean archived;
    public String avatarUrl;
    public String bio;
    public String city;
    public long createdAt;
    public String country;
    public String displayName;
    public boolean enabled;
    public boolean locked;
    public String nickname;
    public String postalCode;
    public double rating;
    public String region;
    public String timezone;
    public String title;
    public boolean visible;

    /**
     * Builder whose starting state is the frozen default profile; dynamicMethod creates it for
     * NEW_BUILDER.
     */
    public static final class UserProfileBuilder extends GeneratedMessageLite.Builder<UserProfile, UserProfileBuilder> implements ChallengeStatusOrBuilder {
        public UserProfileBuilder() {
            super(UserProfile.defaultInstance());
        }
    }

    /**
     * Every string is set to empty, not left null, because the size, write and merge code call
     * isEmpty on them unchecked. The flags, rating and createdAt keep Java's false and zero
     * defaults.
     */
    public UserProfile() {
        this.displayName = "";
        this.nickname = "";
        this.title = "";
        this.bio = "";
        this.avatarUrl = "";
        this.city = "";
        this.country = "";
        this.postalCode = "";
        this.region = "";
        this.timezone = "";
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public static Parser<UserProfile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getCity() {
        return this.city;
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call and holds the cached result
        // afterwards. That result stays correct only while no field changes after that call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Booleans are encoded only when true. computeBoolSize(1, true) is 2 bytes (tag plus
        // value), so all four flags set add 8 bytes.
        if (this.enabled) {
            size = CodedOutputStream.computeBoolSize(1, this.enabled) + 0;
        }
        if (this.visible) {
            size += CodedOutputStream.computeBoolSize(2, this.visible);
        }
        if (this.locked) {
            size += CodedOutputStream.computeBoolSize(3, this.locked);
        }
        if (this.archived) {
            size += CodedOutputStream.computeBoolSize(4, this.archived);
        }
        // Strings count only when non-empty. For example, computeStringSize(5, "abc") is 1 tag
        // byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
        if (!this.displayName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.getDisplayName());
        }
        if (!this.nickname.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.getNickname());
        }
        if (!this.title.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.getTitle());
        }
        if (!this.bio.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.getBio());
        }
        if (!this.avatarUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.getAvatarUrl());
        }
        if (!this.city.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.getCity());
        }
        if (!this.country.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.getCountry());
        }
        if (!this.postalCode.isEmpty()) {
            size += CodedOutputStream.computeStringSize(12, this.getPostalCode());
        }
        // A rating of 0.0 or -0.0 is skipped because both compare equal to 0. Any other value, NaN
        // included, costs 9 bytes.
        if (this.rating != 0) {
            size += CodedOutputStream.computeDoubleSize(13, this.rating);
        }
        if (!this.region.isEmpty()) {
            size += CodedOutputStream.computeStringSize(14, this.getRegion());
        }
        if (!this.timezone.isEmpty()) {
            size += CodedOutputStream.computeStringSize(15, this.getTimezone());
        }
        if (this.createdAt != 0) {
            // Field 16 is the first whose tag (16 << 3 = 128) needs two varint bytes, so createdAt
            // 1 costs 3 bytes.
            size += CodedOutputStream.computeUInt64Size(16, this.createdAt);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getBio() {
        return this.bio;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTimezone() {
        return this.timezone;
    }

    /**
     * Cases that break out of the switch (the stream merge and GET_DEFAULT_INSTANCE) reach the
     * final return of DEFAULT_INSTANCE; any request not listed throws
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserProfile();
            case IS_INITIALIZED:
                // Answers with a non-null value, the default instance, rather than null.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // The profile has no list or map fields, so there is no per-field freezing to do.
                return null;
            case NEW_BUILDER:
                return new UserProfileBuilder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserProfile other = (UserProfile) arg1;
                // Each boolean doubles as its own presence flag. With the merge visitor, a true in
                // other sets the field, but a false in other leaves this side's value unchanged.
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                this.visible = visitor.visitBoolean(this.visible, this.visible, other.visible, other.visible);
                this.locked = visitor.visitBoolean(this.locked, this.locked, other.locked, other.locked);
                this.archived = visitor.visitBoolean(this.archived, this.archived, other.archived, other.archived);
                this.displayName = visitor.visitString(!this.displayName.isEmpty(), this.displayName, !other.displayName.isEmpty(), other.displayName);
                this.nickname = visitor.visitString(!this.nickname.isEmpty(), this.nickname, !other.nickname.isEmpty(), other.nickname);
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                this.bio = visitor.visitString(!this.bio.isEmpty(), this.bio, !other.bio.isEmpty(), other.bio);
                this.avatarUrl = visitor.visitString(!this.avatarUrl.isEmpty(), this.avatarUrl, !other.avatarUrl.isEmpty(), other.avatarUrl);
                this.city = visitor.visitString(!this.city.isEmpty(), this.city, !other.city.isEmpty(), other.city);
                this.country = visitor.visitString(!this.country.isEmpty(), this.country, !other.country.isEmpty(), other.country);
                this.postalCode = visitor.visitString(!this.postalCode.isEmpty(), this.postalCode, !other.postalCode.isEmpty(), other.postalCode);
                // rating and createdAt treat non-zero as present, the way strings treat non-empty.
                // For example, merging other.createdAt 0 leaves this.createdAt unchanged.
                boolean hasRating = this.rating != 0;
                double rating = this.rating;
                boolean otherHasRating = other.rating != 0;
                this.rating = visitor.visitDouble(hasRating, rating, otherHasRating, other.rating);
                this.region = visitor.visitString(!this.region.isEmpty(), this.region, !other.region.isEmpty(), other.region);
                this.timezone = visitor.visitString(!this.timezone.isEmpty(), this.timezone, !other.timezone.isEmpty(), other.timezone);
                boolean hasCreatedAt = this.createdAt != 0;
                long createdAt = this.createdAt;
                boolean otherHasCreatedAt = other.createdAt != 0;
                this.createdAt = visitor.visitLong(hasCreatedAt, createdAt, otherHasCreatedAt, other.createdAt);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // nothing else to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // The extension registry passed in arg1 is not read, since no field here is a
                // nested message.
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads until readTag returns 0 at end of input or skipField reports an end-group
                // tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints (field << 3 | 0).
                            // Each field case uses continue to restart the while loop directly;
                            // only case 0 and the default case break out of the switch.
                            case 8: {
                                this.enabled = input.readBool();
                                continue;
                            }
                            case 16: {
                                this.visible = input.readBool();
                                continue;
                            }
                            case 24: {
                                this.locked = input.readBool();
                                continue;
                            }
                            case 32: {
                                this.archived = input.readBool();
                                continue;
                            }
                            // Tags 42 to 98 in steps of 8 are fields 5 to 12 with wire type 2.
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8.
                            case 42: {
                                this.displayName = input.readStringRequireUtf8();
                                continue;
                            }
                            case 50: {
                                this.nickname = input.readStringRequireUtf8();
                                continue;
                            }
                            case 58: {
                                this.title = input.readStringRequireUtf8();
                                continue;
                            }
                            case 66: {
                                this.bio = input.readStringRequireUtf8();
                                continue;
                            }
                            case 74: {
                                this.avatarUrl = input.readStringRequireUtf8();
                                continue;
                            }
                            case 82: {
                                this.city = input.readStringRequireUtf8();
                                continue;
                            }
                            case 90: {
                                this.country = input.readStringRequireUtf8();
                                continue;
                            }
                            case 98: {
                                this.postalCode = input.readStringRequireUtf8();
                                continue;
                            }
                            // 105 is field 13 with wire type 1 (13 << 3 | 1), a fixed 64-bit
                            // double.
                            case 105: {
                                this.rating = input.readDouble();
                                continue;
                            }
                            // 114 and 122 are fields 14 and 15, length-delimited (14 << 3 | 2 and
                            // 15 << 3 | 2).
                            case 114: {
                                this.region = input.readStringRequireUtf8();
                                continue;
                            }
                            case 122: {
                                this.timezone = input.readStringRequireUtf8();
                                continue;
                            }
                            // 128 is field 16 as a varint, arriving as a two-byte tag. Values
                            // above Long.MAX_VALUE land as negative longs.
                            case 128: {
                                this.createdAt = input.readUInt64();
                                continue;
                            }
                            default: {
                                // Unknown tags are skipped and not kept. A false result marks an
                                // end-group tag and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled profile is attached to the exception, which is then
                        // wrapped unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are converted the same way, keeping only the message
                        // text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }

                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The unlocked check keeps the common path lock-free; the second check inside the
                // lock stops two threads from each creating a parser.
                if (UserProfile.parserCache == null) {
                    synchronized (UserProfile.class) {
                        if (UserProfile.parserCache == null) {
                            UserProfile.parserCache = new GeneratedMessageLite.DefaultInstanceBasedParser<UserProfile>(UserProfile.DEFAULT_INSTANCE);
                        }
                    }
                }

                return UserProfile.parserCache;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        // Reached after a stream merge finishes and for GET_DEFAULT_INSTANCE.
        return UserProfile.DEFAULT_INSTANCE;
    }

    static {
        // Runs once during class initialization, after DEFAULT_INSTANCE has been assigned above.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserProfile getDefaultInstance() {
        return UserProfile.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; the builder constructor obtains its starting
     * profile through this method.
     */
    public static UserProfile defaultInstance() {
        return UserProfile.DEFAULT_INSTANCE;
    }

    /**
     * Writes fields in ascending field-number order under exactly the conditions getSerializedSize
     * counts, so the two must change together.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if(this.enabled) {
            output.writeBool(1, this.enabled);
        }

        if(this.visible) {
            output.writeBool(2, this.visible);
        }

        if(this.locked) {
            output.writeBool(3, this.locked);
        }

        if(this.archived) {
            output.writeBool(4, this.archived);
        }

        if(!this.displayName.isEmpty()) {
            output.writeString(5, this.getDisplayName());
        }

        if(!this.nickname.isEmpty()) {
            output.writeString(6, this.getNickname());
        }

        if(!this.title.isEmpty()) {
            output.writeString(7, this.getTitle());
        }

        if(!this.bio.isEmpty()) {
            output.writeString(8, this.getBio());
        }

        if(!this.avatarUrl.isEmpty()) {
            output.writeString(9, this.getAvatarUrl());
        }

        if(!this.city.isEmpty()) {
            output.writeString(10, this.getCity());
        }

        if(!this.country.isEmpty()) {
            output.writeString(11, this.getCountry());
        }

        if(!this.postalCode.isEmpty()) {
            output.writeString(12, this.getPostalCode());
        }

        if(this.rating != 0) {
            output.writeDouble(13, this.rating);
        }

        if(!this.region.isEmpty()) {
            output.writeString(14, this.getRegion());
        }

        if(!this.timezone.isEmpty()) {
            output.writeString(15, this.getTimezone());
        }

        if(this.createdAt != 0) {
            // A negative createdAt goes out as a 10-byte varint after the 2-byte tag, 12 bytes in
            // all, matching the size computed for field 16.
            output.writeUInt64(16, this.createdAt);
        }
    }

    public String getRegion() {
        return this.region;
    }

    public String getCountry() {
        return this.country;
    }

    public String getPostalCode() {
        return this.postalCode;
    }
}
