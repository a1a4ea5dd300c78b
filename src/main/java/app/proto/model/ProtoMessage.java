/*
 * Holds one protobuf-lite message made of many optional embedded-message fields, numbered from 1
 * to 198 with gaps, and converts it to and from the wire format. Values come in through Builder,
 * whose setters go through static forwarders to per-field instance setters that store built
 * sub-messages. Getters return each sub-message, or that type's default instance when the field is
 * null. dynamicMethod is the entry point the protobuf runtime calls to create instances, parse a
 * stream field by field, visit fields pairwise and supply a shared parser. getSerializedSize and
 * writeTo walk the fields in ascending number order, emit only non-null ones, and
 * getSerializedSize caches its total in the inherited memoizedSerializedSize.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Presence is tracked only by null: a null field is absent. A getter cannot tell an absent field
 * from one set to its default, because it substitutes the default. That is why sizing and writing
 * test the raw fields rather than calling the getters.
 */
public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder>
        implements CommentOrBuilder {

    /**
     * Shared empty message, created and made immutable in the static block. GET_DEFAULT_INSTANCE
     * returns it, the parser is built from it, and Builder and newBuilder start from it, so every
     * field in it stays null.
     */
    public static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case. It is volatile so that a thread reading it as
     * non-null also sees the fully built parser, which the double-checked lock there depends on.
     */
    public static volatile Parser<ProtoMessage> PARSER;
    /**
     * Sub-message fields are public and null until set or parsed. The digits in each name match
     * the wire field number that sizing, writing and parsing use; for example, section1 is written
     * as field 1 and read under tag 10.
     */
    public Settings3 section1;
    public DetailedRecord section2;
    public ItemDetail section3;
    public RenderConfig section4;
    public PackageInfo2 section5;
    public PageEvent section6;
    public ItemInfo section7;
    public Section8Message section8;
    public Section9Message section9;
    /**
     * There is no field 10, so a tag of 82 (10 * 8 + 2) reaching the parser falls to the default
     * branch and is skipped.
     */
    public DisplayConfig section11;
    public Section12Message section12;
    public PageInfo section13;
    public UserPreferences section14;
    public Section15Message section15;
    public VideoEditInfo section16;
    public AlbumEntry section17;
    public NoteSearchRequest section18;
    public TypedTextMessage section19;
    public Measurement section20;
    public ConnectionReport section21;
    public Section22Message section22;
    public OrderDetail section23;
    public Settings section24;
    /**
     * Numbers jump from 24 to 30, so tags for fields 25 through 29 are skipped as unknown, as are
     * tags for 31 through 39.
     */
    public RequestConfig section30;
    public SdkInfo section40;
    public Section41Message section41;
    public Section42Message section42;
    public Mode2 section50;
    public PageUrl section51;
    /**
     * Field 100 is read under tag 802 (100 * 8 + 2), which takes two varint bytes, as does the tag
     * of every field from 16 up.
     */
    public ProfileInfo section100;
    /**
     * The 150-series starts here; it runs unbroken through 169 and then skips 170 and 172.
     */
    public GoodsItem2 section150;
    public NoteCard section151;
    public HeyMessage section152;
    public ServerConfig section153;
    public ContactDetails section154;
    public NoteMeta section155;
    public Metrics section156;
    public Section157Message section157;
    public OrderDetail2 section158;
    public PaymentInfo section159;
    public NoteHideOptions section160;
    public ChatSettings section161;
    public Labels section162;
    public ShippingInfo section163;
    public Record section164;
    public Settings2 section165;
    public StringFlags section166;
    public GoodsInfo section167;
    public Section168Message section168;
    public ChatNotice section169;
    /**
     * Field 171 follows 169 directly, so a tag of 1362 (field 170) is skipped by the parser's
     * default branch.
     */
    public PageInfo2 section171;
    public TextSettings section173;
    public DiscountInfo section174;
    public Section175Message section175;
    public Item section179;
    public Section180Message section180;
    public PageLoadEvent section186;
    public TextMessage section187;
    public Section189Message section189;
    public AlbumDetail section190;
    public PromotionText section192;
    public ChatButton section193;
    public PackageName section194;
    public AppInfo section195;
    public PlaybackSettings section196;
    public Attribute section197;
    public Section198Message section198;

    /**
     * Forwards to the instance setter for field 100 (tag 802). Builder.setSection100 calls it only
     * after copyOnWrite, so on that path the target is the builder's own copy.
     */
    public static void setSection100(ProtoMessage message, ProfileInfo.Builder builderForValue) {
        message.setSection100(builderForValue);
    }

    /**
     * Static forwarder for field 157 (tag 1258). Builder.setSection157 reaches the message through
     * here and passes its private instance.
     */
    public static void setSection157(ProtoMessage message, Section157Message.Builder builderForValue) {
        message.setSection157(builderForValue);
    }

    /**
     * Forwards field 174 (tag 1394). The DiscountInfo value is built inside the instance setter,
     * not here.
     */
    public static void setSection174(ProtoMessage message, DiscountInfo.Builder builderForValue) {
        message.setSection174(builderForValue);
    }

    /**
     * Forwards field 193 (tag 1546). The message passed in must be mutable, which is what
     * Builder.setSection193 supplies.
     */
    public static void setSection193(ProtoMessage message, ChatButton.Builder builderForValue) {
        message.setSection193(builderForValue);
    }

    /**
     * Forwards field 156 (tag 1250). A null builderForValue fails in the instance setter when it
     * calls build().
     */
    public static void setSection156(ProtoMessage message, Metrics.Builder builderForValue) {
        message.setSection156(builderForValue);
    }

    /**
     * Routes field 162 (tag 1298) to setSection162 on the given message; Builder passes its
     * instance field.
     */
    public static void setSection162(ProtoMessage message, Labels.Builder builderForValue) {
        message.setSection162(builderForValue);
    }

    /**
     * Forwards field 150 (tag 1202), the first of the 150-series numbers.
     */
    public static void setSection150(ProtoMessage message, GoodsItem2.Builder builderForValue) {
        message.setSection150(builderForValue);
    }

    /**
     * Forwards field 15, the highest number whose tag (15 * 8 + 2 = 122) still fits in one varint
     * byte.
     */
    public static void setSection15(ProtoMessage message, Section15Message.Builder builderForValue) {
        message.setSection15(builderForValue);
    }

    /**
     * Forwards field 12 (tag 98) for Builder.setSection12.
     */
    public static void setSection12(ProtoMessage message, Section12Message.Builder builderForValue) {
        message.setSection12(builderForValue);
    }

    /**
     * Forwards field 13 (tag 106). The value ends up stored as a built PageInfo.
     */
    public static void setSection13(ProtoMessage message, PageInfo.Builder builderForValue) {
        message.setSection13(builderForValue);
    }

    /**
     * Forwards field 161 (tag 1290). The instance setter replaces any earlier value outright
     * instead of merging with it.
     */
    public static void setSection161(ProtoMessage message, ChatSettings.Builder builderForValue) {
        message.setSection161(builderForValue);
    }

    /**
     * Forwards field 17 (tag 138) to the instance setter.
     */
    public static void setSection17(ProtoMessage message, AlbumEntry.Builder builderForValue) {
        message.setSection17(builderForValue);
    }

    /**
     * Forwards field 190 (tag 1522) for Builder.setSection190.
     */
    public static void setSection190(ProtoMessage message, AlbumDetail.Builder builderForValue) {
        message.setSection190(builderForValue);
    }

    /**
     * Forwards field 160 (tag 1282). Like the other forwarders it returns nothing, so chaining
     * exists only at the Builder level.
     */
    public static void setSection160(ProtoMessage message, NoteHideOptions.Builder builderForValue) {
        message.setSection160(builderForValue);
    }

    /**
     * Forwards field 189 (tag 1514). Field 188 has no counterpart in this message.
     */
    public static void setSection189(ProtoMessage message, Section189Message.Builder builderForValue) {
        message.setSection189(builderForValue);
    }

    /**
     * Forwards field 18 (tag 146) for Builder.setSection18.
     */
    public static void setSection18(ProtoMessage message, NoteSearchRequest.Builder builderForValue) {
        message.setSection18(builderForValue);
    }

    /**
     * Forwards field 151 (tag 1210) to the instance setter.
     */
    public static void setSection151(ProtoMessage message, NoteCard.Builder builderForValue) {
        message.setSection151(builderForValue);
    }

    /**
     * Forwards field 153 (tag 1226). The ServerConfig value is built by the instance setter.
     */
    public static void setSection153(ProtoMessage message, ServerConfig.Builder builderForValue) {
        message.setSection153(builderForValue);
    }

    /**
     * Forwards field 192 (tag 1538). Field 191 is not part of this message.
     */
    public static void setSection192(ProtoMessage message, PromotionText.Builder builderForValue) {
        message.setSection192(builderForValue);
    }

    /**
     * Forwards field 152 (tag 1218) to the instance setter.
     */
    public static void setSection152(ProtoMessage message, HeyMessage.Builder builderForValue) {
        message.setSection152(builderForValue);
    }

    /**
     * Forwards field 11 (tag 90), the first number after the gap at 10.
     */
    public static void setSection11(ProtoMessage message, DisplayConfig.Builder builderForValue) {
        message.setSection11(builderForValue);
    }

    /**
     * Forwards field 19 (tag 154) to the instance setter.
     */
    public static void setSection19(ProtoMessage message, TypedTextMessage.Builder builderForValue) {
        message.setSection19(builderForValue);
    }

    /**
     * Forwards field 2 (tag 18) for Builder.setSection2.
     */
    public static void setSection2(ProtoMessage message, DetailedRecord.Builder builderForValue) {
        message.setSection2(builderForValue);
    }

    /**
     * Forwards field 173 (tag 1386). Field 172 has no counterpart in this message.
     */
    public static void setSection173(ProtoMessage message, TextSettings.Builder builderForValue) {
        message.setSection173(builderForValue);
    }

    /**
     * Forwards field 4 (tag 34) to the instance setter.
     */
    public static void setSection4(ProtoMessage message, RenderConfig.Builder builderForValue) {
        message.setSection4(builderForValue);
    }

    /**
     * Forwards field 1, the lowest number, read under tag 10.
     */
    public static void setSection1(ProtoMessage message, Settings3.Builder builderForValue) {
        message.setSection1(builderForValue);
    }

    /**
     * Forwards field 196 (tag 1570) to the instance setter.
     */
    public static void setSection196(ProtoMessage message, PlaybackSettings.Builder builderForValue) {
        message.setSection196(builderForValue);
    }

    /**
     * Forwards field 179 (tag 1434). Fields 176 to 178 are absent here.
     */
    public static void setSection179(ProtoMessage message, Item.Builder builderForValue) {
        message.setSection179(builderForValue);
    }

    /**
     * Forwards field 165 (tag 1322) to the instance setter.
     */
    public static void setSection165(ProtoMessage message, Settings2.Builder builderForValue) {
        message.setSection165(builderForValue);
    }

    /**
     * Forwards field 50 (tag 402). Field 50 sits alone between 42 and 51 in the numbering.
     */
    public static void setSection50(ProtoMessage message, Mode2.Builder builderForValue) {
        message.setSection50(builderForValue);
    }

    /**
     * Forwards field 197 (tag 1578) to the instance setter.
     */
    public static void setSection197(ProtoMessage message, Attribute.Builder builderForValue) {
        message.setSection197(builderForValue);
    }

    /**
     * Forwards field 20 (tag 162) to the instance setter.
     */
    public static void setSection20(ProtoMessage message, Measurement.Builder builderForValue) {
        message.setSection20(builderForValue);
    }

    /**
     * Forwards field 14 (tag 114) to the instance setter.
     */
    public static void setSection14(ProtoMessage message, UserPreferences.Builder builderForValue) {
        message.setSection14(builderForValue);
    }

    /**
     * Forwards field 154 (tag 1234) to the instance setter.
     */
    public static void setSection154(ProtoMessage message, ContactDetails.Builder builderForValue) {
        message.setSection154(builderForValue);
    }

    /**
     * Forwards field 8 (tag 66) to the instance setter.
     */
    public static void setSection8(ProtoMessage message, Section8Message.Builder builderForValue) {
        message.setSection8(builderForValue);
    }

    /**
     * Forwards field 42 (tag 338) to the instance setter.
     */
    public static void setSection42(ProtoMessage message, Section42Message.Builder builderForValue) {
        message.setSection42(builderForValue);
    }

    /**
     * Forwards field 41 (tag 330) to the instance setter.
     */
    public static void setSection41(ProtoMessage message, Section41Message.Builder builderForValue) {
        message.setSection41(builderForValue);
    }

    /**
     * Forwards field 3 (tag 26) to the instance setter.
     */
    public static void setSection3(ProtoMessage message, ItemDetail.Builder builderForValue) {
        message.setSection3(builderForValue);
    }

    /**
     * Forwards field 163 (tag 1306) to the instance setter.
     */
    public static void setSection163(ProtoMessage message, ShippingInfo.Builder builderForValue) {
        message.setSection163(builderForValue);
    }

    /**
     * Forwards field 158 (tag 1266) to the instance setter.
     */
    public static void setSection158(ProtoMessage message, OrderDetail2.Builder builderForValue) {
        message.setSection158(builderForValue);
    }

    /**
     * Forwards field 40 (tag 322). Nothing is defined between 30 and 40.
     */
    public static void setSection40(ProtoMessage message, SdkInfo.Builder builderForValue) {
        message.setSection40(builderForValue);
    }

    /**
     * Forwards field 159 (tag 1274) to the instance setter.
     */
    public static void setSection159(ProtoMessage message, PaymentInfo.Builder builderForValue) {
        message.setSection159(builderForValue);
    }

    /**
     * Forwards field 16, the first whose tag (130) needs two varint bytes.
     */
    public static void setSection16(ProtoMessage message, VideoEditInfo.Builder builderForValue) {
        message.setSection16(builderForValue);
    }

    /**
     * Forwards field 5 (tag 42) to the instance setter.
     */
    public static void setSection5(ProtoMessage message, PackageInfo2.Builder builderForValue) {
        message.setSection5(builderForValue);
    }

    /**
     * Forwards field 9 (tag 74), the last number before the gap at 10.
     */
    public static void setSection9(ProtoMessage message, Section9Message.Builder builderForValue) {
        message.setSection9(builderForValue);
    }

    /**
     * Forwards field 194 (tag 1554) to the instance setter.
     */
    public static void setSection194(ProtoMessage message, PackageName.Builder builderForValue) {
        message.setSection194(builderForValue);
    }

    /**
     * Forwards field 6 (tag 50) to the instance setter.
     */
    public static void setSection6(ProtoMessage message, PageEvent.Builder builderForValue) {
        message.setSection6(builderForValue);
    }

    /**
     * Forwards field 7 (tag 58). Builder also exposes a getter for this field.
     */
    public static void setSection7(ProtoMessage message, ItemInfo.Builder builderForValue) {
        message.setSection7(builderForValue);
    }

    /**
     * Forwards field 51 (tag 410) to the instance setter.
     */
    public static void setSection51(ProtoMessage message, PageUrl.Builder builderForValue) {
        message.setSection51(builderForValue);
    }

    /**
     * Forwards field 164 (tag 1314) to the instance setter.
     */
    public static void setSection164(ProtoMessage message, Record.Builder builderForValue) {
        message.setSection164(builderForValue);
    }

    /**
     * Forwards field 186 (tag 1490). Fields 181 to 185 are absent here.
     */
    public static void setSection186(ProtoMessage message, PageLoadEvent.Builder builderForValue) {
        message.setSection186(builderForValue);
    }

    /**
     * Forwards field 30 (tag 242), the next number after the gap from 25 to 29.
     */
    public static void setSection30(ProtoMessage message, RequestConfig.Builder builderForValue) {
        message.setSection30(builderForValue);
    }

    /**
     * Gives the same starting state as new Builder(): both begin from the empty DEFAULT_INSTANCE,
     * so every field starts null until a setter runs.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns field 174 (tag 1394), or DiscountInfo's default when it is null, so callers always
     * get a message. To learn whether the field was present, test section174 directly, as
     * getSerializedSize does.
     */
    public DiscountInfo getSection174() {
        DiscountInfo current = section174;
        if (current == null) {
            current = DiscountInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 15, or Section15Message's default when it was never set or parsed. This
     * substitution is why presence checks elsewhere read the raw field.
     */
    public Section15Message getSection15() {
        Section15Message current = section15;
        if (current == null) {
            current = Section15Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 169 (tag 1354) or ChatNotice's default. No setter exists for 169, so it is
     * filled by parsing, the visitor, or direct field assignment.
     */
    public ChatNotice getSection169() {
        ChatNotice current = section169;
        if (current == null) {
            current = ChatNotice.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 18 (tag 146), falling back to NoteSearchRequest's default when null.
     */
    public NoteSearchRequest getSection18() {
        NoteSearchRequest current = section18;
        if (current == null) {
            current = NoteSearchRequest.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 19 (tag 154), falling back to TypedTextMessage's default when null.
     */
    public TypedTextMessage getSection19() {
        TypedTextMessage current = section19;
        if (current == null) {
            current = TypedTextMessage.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 20 (tag 162), falling back to Measurement's default when null.
     */
    public Measurement getSection20() {
        Measurement current = section20;
        if (current == null) {
            current = Measurement.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 168 (tag 1346) or Section168Message's default. Like 169 it has no setter here,
     * so it is filled by parsing, the visitor, or direct assignment.
     */
    public Section168Message getSection168() {
        Section168Message current = section168;
        if (current == null) {
            current = Section168Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 16 (tag 130, two varint bytes), falling back to VideoEditInfo's default when
     * null.
     */
    public VideoEditInfo getSection16() {
        VideoEditInfo current = section16;
        if (current == null) {
            current = VideoEditInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 21 (tag 170) or ConnectionReport's default. The field has no setter here, so
     * it gets its value from parsing or direct assignment.
     */
    public ConnectionReport getSection21() {
        ConnectionReport current = section21;
        if (current == null) {
            current = ConnectionReport.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 24 (tag 194) or Settings' default. No setter exists for it, so it is filled by
     * parsing or direct assignment.
     */
    public Settings getSection24() {
        Settings current = section24;
        if (current == null) {
            current = Settings.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 23 (tag 186) or OrderDetail's default. The field has no setter here.
     */
    public OrderDetail getSection23() {
        OrderDetail current = section23;
        if (current == null) {
            current = OrderDetail.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 22 (tag 178) or Section22Message's default. The field has no setter here.
     */
    public Section22Message getSection22() {
        Section22Message current = section22;
        if (current == null) {
            current = Section22Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 17 (tag 138), falling back to AlbumEntry's default when null.
     */
    public AlbumEntry getSection17() {
        AlbumEntry current = section17;
        if (current == null) {
            current = AlbumEntry.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 151 (tag 1210), falling back to NoteCard's default when null.
     */
    public NoteCard getSection151() {
        NoteCard current = section151;
        if (current == null) {
            current = NoteCard.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 2 (tag 18), falling back to DetailedRecord's default when null.
     */
    public DetailedRecord getSection2() {
        DetailedRecord current = section2;
        if (current == null) {
            current = DetailedRecord.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 179 (tag 1434), falling back to Item's default when null.
     */
    public Item getSection179() {
        Item current = section179;
        if (current == null) {
            current = Item.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 158 (tag 1266), falling back to OrderDetail2's default when null.
     */
    public OrderDetail2 getSection158() {
        OrderDetail2 current = section158;
        if (current == null) {
            current = OrderDetail2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 5 (tag 42), falling back to PackageInfo2's default when null.
     */
    public PackageInfo2 getSection5() {
        PackageInfo2 current = section5;
        if (current == null) {
            current = PackageInfo2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 186 (tag 1490), falling back to PageLoadEvent's default when null.
     */
    public PageLoadEvent getSection186() {
        PageLoadEvent current = section186;
        if (current == null) {
            current = PageLoadEvent.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 12 (tag 98), falling back to Section12Message's default when null.
     */
    public Section12Message getSection12() {
        Section12Message current = section12;
        if (current == null) {
            current = Section12Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 11 (tag 90), falling back to DisplayConfig's default when null.
     */
    public DisplayConfig getSection11() {
        DisplayConfig current = section11;
        if (current == null) {
            current = DisplayConfig.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 165 (tag 1322), falling back to Settings2's default when null.
     */
    public Settings2 getSection165() {
        Settings2 current = section165;
        if (current == null) {
            current = Settings2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 6 (tag 50), falling back to PageEvent's default when null.
     */
    public PageEvent getSection6() {
        PageEvent current = section6;
        if (current == null) {
            current = PageEvent.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 187 (tag 1498) or TextMessage's default. The field has no setter here, so
     * parsing or direct assignment fills it.
     */
    public TextMessage getSection187() {
        TextMessage current = section187;
        if (current == null) {
            current = TextMessage.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 156 (tag 1250), falling back to Metrics' default when null.
     */
    public Metrics getSection156() {
        Metrics current = section156;
        if (current == null) {
            current = Metrics.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 190 (tag 1522), falling back to AlbumDetail's default when null.
     */
    public AlbumDetail getSection190() {
        AlbumDetail current = section190;
        if (current == null) {
            current = AlbumDetail.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 157 (tag 1258), falling back to Section157Message's default when null.
     */
    public Section157Message getSection157() {
        Section157Message current = section157;
        if (current == null) {
            current = Section157Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Builds the nested builder at once and stores the result as field 100, replacing any previous
     * value. Because build() yields a finished message, later edits to builderForValue leave this
     * field unchanged. build() also runs the nested builder's own completeness check and throws if
     * that check fails.
     */
    public final void setSection100(ProfileInfo.Builder builderForValue) {
        section100 = (ProfileInfo) builderForValue.build();
    }

    /**
     * Stores the built Section157Message as field 157. The assignment overwrites; it does not
     * merge the way a repeated field 157 in the input stream would.
     */
    public final void setSection157(Section157Message.Builder builderForValue) {
        section157 = (Section157Message) builderForValue.build();
    }

    /**
     * Sets field 174 from a built DiscountInfo. The cast narrows the type build() returns to the
     * field's type.
     */
    public final void setSection174(DiscountInfo.Builder builderForValue) {
        section174 = (DiscountInfo) builderForValue.build();
    }

    /**
     * Sets field 193 from the builder's finished ChatButton. A null argument throws a
     * NullPointerException at build().
     */
    public final void setSection193(ChatButton.Builder builderForValue) {
        section193 = (ChatButton) builderForValue.build();
    }

    /**
     * Sets field 156. After this call getSerializedSize counts the field and writeTo emits it,
     * because both test the field for non-null.
     */
    public final void setSection156(Metrics.Builder builderForValue) {
        section156 = (Metrics) builderForValue.build();
    }

    /**
     * Sets field 162 from a built Labels message, replacing whatever was there.
     */
    public final void setSection162(Labels.Builder builderForValue) {
        section162 = (Labels) builderForValue.build();
    }

    /**
     * Sets field 150 from a built GoodsItem2, replacing whatever was there.
     */
    public final void setSection150(GoodsItem2.Builder builderForValue) {
        section150 = (GoodsItem2) builderForValue.build();
    }

    /**
     * Sets field 15, whose one-byte tag (122) keeps its framing a byte shorter than field 16's.
     */
    public final void setSection15(Section15Message.Builder builderForValue) {
        section15 = (Section15Message) builderForValue.build();
    }

    /**
     * Sets field 12 from a built Section12Message.
     */
    public final void setSection12(Section12Message.Builder builderForValue) {
        section12 = (Section12Message) builderForValue.build();
    }

    /**
     * Sets field 13 from a built PageInfo.
     */
    public final void setSection13(PageInfo.Builder builderForValue) {
        section13 = (PageInfo) builderForValue.build();
    }

    /**
     * Sets field 161 from a built ChatSettings.
     */
    public final void setSection161(ChatSettings.Builder builderForValue) {
        section161 = (ChatSettings) builderForValue.build();
    }

    /**
     * Sets field 17 from a built AlbumEntry.
     */
    public final void setSection17(AlbumEntry.Builder builderForValue) {
        section17 = (AlbumEntry) builderForValue.build();
    }

    /**
     * Sets field 190 from a built AlbumDetail.
     */
    public final void setSection190(AlbumDetail.Builder builderForValue) {
        section190 = (AlbumDetail) builderForValue.build();
    }

    /**
     * Sets field 160 from a built NoteHideOptions.
     */
    public final void setSection160(NoteHideOptions.Builder builderForValue) {
        section160 = (NoteHideOptions) builderForValue.build();
    }

    /**
     * Sets field 189 from a built Section189Message.
     */
    public final void setSection189(Section189Message.Builder builderForValue) {
        section189 = (Section189Message) builderForValue.build();
    }

    /**
     * Sets field 18 from a built NoteSearchRequest.
     */
    public final void setSection18(NoteSearchRequest.Builder builderForValue) {
        section18 = (NoteSearchRequest) builderForValue.build();
    }

    /**
     * Sets field 151 from a built NoteCard.
     */
    public final void setSection151(NoteCard.Builder builderForValue) {
        section151 = (NoteCard) builderForValue.build();
    }

    /**
     * Sets field 153 from a built ServerConfig.
     */
    public final void setSection153(ServerConfig.Builder builderForValue) {
        section153 = (ServerConfig) builderForValue.build();
    }

    /**
     * Sets field 192 from a built PromotionText.
     */
    public final void setSection192(PromotionText.Builder builderForValue) {
        section192 = (PromotionText) builderForValue.build();
    }

    /**
     * Sets field 152 from a built HeyMessage.
     */
    public final void setSection152(HeyMessage.Builder builderForValue) {
        section152 = (HeyMessage) builderForValue.build();
    }

    /**
     * Sets field 11 from a built DisplayConfig.
     */
    public final void setSection11(DisplayConfig.Builder builderForValue) {
        section11 = (DisplayConfig) builderForValue.build();
    }

    /**
     * Sets field 19 from a built TypedTextMessage.
     */
    public final void setSection19(TypedTextMessage.Builder builderForValue) {
        section19 = (TypedTextMessage) builderForValue.build();
    }

    /**
     * Sets field 2 from a built DetailedRecord.
     */
    public final void setSection2(DetailedRecord.Builder builderForValue) {
        section2 = (DetailedRecord) builderForValue.build();
    }

    /**
     * Sets field 173 from a built TextSettings.
     */
    public final void setSection173(TextSettings.Builder builderForValue) {
        section173 = (TextSettings) builderForValue.build();
    }

    /**
     * Sets field 4 from a built RenderConfig.
     */
    public final void setSection4(RenderConfig.Builder builderForValue) {
        section4 = (RenderConfig) builderForValue.build();
    }

    /**
     * Sets field 1 from a built Settings3. Field 1 is the first one written by writeTo.
     */
    public final void setSection1(Settings3.Builder builderForValue) {
        section1 = (Settings3) builderForValue.build();
    }

    /**
     * Sets field 196 from a built PlaybackSettings.
     */
    public final void setSection196(PlaybackSettings.Builder builderForValue) {
        section196 = (PlaybackSettings) builderForValue.build();
    }

    /**
     * Sets field 179 from a built Item.
     */
    public final void setSection179(Item.Builder builderForValue) {
        section179 = (Item) builderForValue.build();
    }

    /**
     * Sets field 165 from a built Settings2.
     */
    public final void setSection165(Settings2.Builder builderForValue) {
        section165 = (Settings2) builderForValue.build();
    }

    /**
     * Sets field 50 from a built Mode2.
     */
    public final void setSection50(Mode2.Builder builderForValue) {
        section50 = (Mode2) builderForValue.build();
    }

    /**
     * Sets field 197 from a built Attribute.
     */
    public final void setSection197(Attribute.Builder builderForValue) {
        section197 = (Attribute) builderForValue.build();
    }

    /**
     * Sets field 20 from a built Measurement.
     */
    public final void setSection20(Measurement.Builder builderForValue) {
        section20 = (Measurement) builderForValue.build();
    }

    /**
     * Sets field 14 from a built UserPreferences.
     */
    public final void setSection14(UserPreferences.Builder builderForValue) {
        section14 = (UserPreferences) builderForValue.build();
    }

    /**
     * Sets field 154 from a built ContactDetails.
     */
    public final void setSection154(ContactDetails.Builder builderForValue) {
        section154 = (ContactDetails) builderForValue.build();
    }

    /**
     * Sets field 8 from a built Section8Message.
     */
    public final void setSection8(Section8Message.Builder builderForValue) {
        section8 = (Section8Message) builderForValue.build();
    }

    /**
     * Sets field 42 from a built Section42Message.
     */
    public final void setSection42(Section42Message.Builder builderForValue) {
        section42 = (Section42Message) builderForValue.build();
    }

    /**
     * Sets field 41 from a built Section41Message.
     */
    public final void setSection41(Section41Message.Builder builderForValue) {
        section41 = (Section41Message) builderForValue.build();
    }

    /**
     * Sets field 3 from a built ItemDetail.
     */
    public final void setSection3(ItemDetail.Builder builderForValue) {
        section3 = (ItemDetail) builderForValue.build();
    }

    /**
     * Sets field 163 from a built ShippingInfo.
     */
    public final void setSection163(ShippingInfo.Builder builderForValue) {
        section163 = (ShippingInfo) builderForValue.build();
    }

    /**
     * Sets field 158 from a built OrderDetail2.
     */
    public final void setSection158(OrderDetail2.Builder builderForValue) {
        section158 = (OrderDetail2) builderForValue.build();
    }

    /**
     * Sets field 40 from a built SdkInfo.
     */
    public final void setSection40(SdkInfo.Builder builderForValue) {
        section40 = (SdkInfo) builderForValue.build();
    }

    /**
     * Sets field 159 from a built PaymentInfo.
     */
    public final void setSection159(PaymentInfo.Builder builderForValue) {
        section159 = (PaymentInfo) builderForValue.build();
    }

    /**
     * Sets field 16 from a built VideoEditInfo.
     */
    public final void setSection16(VideoEditInfo.Builder builderForValue) {
        section16 = (VideoEditInfo) builderForValue.build();
    }

    /**
     * Sets field 5 from a built PackageInfo2.
     */
    public final void setSection5(PackageInfo2.Builder builderForValue) {
        section5 = (PackageInfo2) builderForValue.build();
    }

    /**
     * Sets field 9 from a built Section9Message.
     */
    public final void setSection9(Section9Message.Builder builderForValue) {
        section9 = (Section9Message) builderForValue.build();
    }

    /**
     * Sets field 194 from a built PackageName.
     */
    public final void setSection194(PackageName.Builder builderForValue) {
        section194 = (PackageName) builderForValue.build();
    }

    /**
     * Sets field 6 from a built PageEvent.
     */
    public final void setSection6(PageEvent.Builder builderForValue) {
        section6 = (PageEvent) builderForValue.build();
    }

    /**
     * Sets field 7 from a built ItemInfo. Builder.getSection7 reads the result back.
     */
    public final void setSection7(ItemInfo.Builder builderForValue) {
        section7 = (ItemInfo) builderForValue.build();
    }

    /**
     * Sets field 51 from a built PageUrl.
     */
    public final void setSection51(PageUrl.Builder builderForValue) {
        section51 = (PageUrl) builderForValue.build();
    }

    /**
     * Sets field 164 from a built Record.
     */
    public final void setSection164(Record.Builder builderForValue) {
        section164 = (Record) builderForValue.build();
    }

    /**
     * Sets field 186 from a built PageLoadEvent.
     */
    public final void setSection186(PageLoadEvent.Builder builderForValue) {
        section186 = (PageLoadEvent) builderForValue.build();
    }

    /**
     * Sets field 30 from a built RequestConfig.
     */
    public final void setSection30(RequestConfig.Builder builderForValue) {
        section30 = (RequestConfig) builderForValue.build();
    }

    /**
     * Returns field 189 (tag 1514), falling back to Section189Message's default when null.
     */
    public Section189Message getSection189() {
        Section189Message current = section189;
        if (current == null) {
            current = Section189Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 162 (tag 1298), falling back to Labels' default when null.
     */
    public Labels getSection162() {
        Labels current = section162;
        if (current == null) {
            current = Labels.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 173 (tag 1386), falling back to TextSettings' default when null.
     */
    public TextSettings getSection173() {
        TextSettings current = section173;
        if (current == null) {
            current = TextSettings.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 161 (tag 1290), falling back to ChatSettings' default when null.
     */
    public ChatSettings getSection161() {
        ChatSettings current = section161;
        if (current == null) {
            current = ChatSettings.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 50 (tag 402), falling back to Mode2's default when null.
     */
    public Mode2 getSection50() {
        Mode2 current = section50;
        if (current == null) {
            current = Mode2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 160 (tag 1282), falling back to NoteHideOptions' default when null.
     */
    public NoteHideOptions getSection160() {
        NoteHideOptions current = section160;
        if (current == null) {
            current = NoteHideOptions.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 42 (tag 338), falling back to Section42Message's default when null.
     */
    public Section42Message getSection42() {
        Section42Message current = section42;
        if (current == null) {
            current = Section42Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * The single dispatch point through which the protobuf-lite runtime asks for the default
     * instance, new instances, pairwise visiting, stream parsing, the parser and builders. The
     * meaning of arg0 and arg1 depends on the case, and any operation without a case throws
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // A fresh message with every field null. The runtime uses it as a mutable target, for
            // example as the instance a new Builder fills.
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            // arg0 is the visitor and arg1 the message to pair with. Each line passes both copies
            // of one field to the visitor and stores what it returns, so the visitor decides the
            // outcome, for example combining the two values when merging.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ProtoMessage other = (ProtoMessage) arg1;
                // The cast back to the field's own type is needed because visitMessage returns the
                // common message type.
                this.section1 = (Settings3) visitor.visitMessage(this.section1, other.section1);
                this.section2 = (DetailedRecord) visitor.visitMessage(this.section2, other.section2);
                this.section3 = (ItemDetail) visitor.visitMessage(this.section3, other.section3);
                this.section4 = (RenderConfig) visitor.visitMessage(this.section4, other.section4);
                this.section5 = (PackageInfo2) visitor.visitMessage(this.section5, other.section5);
                this.section6 = (PageEvent) visitor.visitMessage(this.section6, other.section6);
                this.section7 = (ItemInfo) visitor.visitMessage(this.section7, other.section7);
                this.section8 = (Section8Message) visitor.visitMessage(this.section8, other.section8);
                this.section9 = (Section9Message) visitor.visitMessage(this.section9, other.section9);
                this.section11 = (DisplayConfig) visitor.visitMessage(this.section11, other.section11);
                this.section12 = (Section12Message) visitor.visitMessage(this.section12, other.section12);
                this.section13 = (PageInfo) visitor.visitMessage(this.section13, other.section13);
                this.section14 = (UserPreferences) visitor.visitMessage(this.section14, other.section14);
                this.section15 = (Section15Message) visitor.visitMessage(this.section15, other.section15);
                this.section16 = (VideoEditInfo) visitor.visitMessage(this.section16, other.section16);
                this.section17 = (AlbumEntry) visitor.visitMessage(this.section17, other.section17);
                this.section18 = (NoteSearchRequest) visitor.visitMessage(this.section18, other.section18);
                this.section19 = (TypedTextMessage) visitor.visitMessage(this.section19, other.section19);
                this.section20 = (Measurement) visitor.visitMessage(this.section20, other.section20);
                this.section21 = (ConnectionReport) visitor.visitMessage(this.section21, other.section21);
                this.section22 = (Section22Message) visitor.visitMessage(this.section22, other.section22);
                this.section23 = (OrderDetail) visitor.visitMessage(this.section23, other.section23);
                this.section24 = (Settings) visitor.visitMessage(this.section24, other.section24);
                this.section30 = (RequestConfig) visitor.visitMessage(this.section30, other.section30);
                this.section40 = (SdkInfo) visitor.visitMessage(this.section40, other.section40);
                this.section41 = (Section41Message) visitor.visitMessage(this.section41, other.section41);
                this.section42 = (Section42Message) visitor.visitMessage(this.section42, other.section42);
                this.section50 = (Mode2) visitor.visitMessage(this.section50, other.section50);
                this.section51 = (PageUrl) visitor.visitMessage(this.section51, other.section51);
                this.section100 = (ProfileInfo) visitor.visitMessage(this.section100, other.section100);
                this.section150 = (GoodsItem2) visitor.visitMessage(this.section150, other.section150);
                this.section151 = (NoteCard) visitor.visitMessage(this.section151, other.section151);
                this.section152 = (HeyMessage) visitor.visitMessage(this.section152, other.section152);
                this.section153 = (ServerConfig) visitor.visitMessage(this.section153, other.section153);
                this.section154 = (ContactDetails) visitor.visitMessage(this.section154, other.section154);
                this.section155 = (NoteMeta) visitor.visitMessage(this.section155, other.section155);
                this.section156 = (Metrics) visitor.visitMessage(this.section156, other.section156);
                this.section157 = (Section157Message) visitor.visitMessage(this.section157, other.section157);
                this.section158 = (OrderDetail2) visitor.visitMessage(this.section158, other.section158);
                this.section159 = (PaymentInfo) visitor.visitMessage(this.section159, other.section159);
                this.section160 = (NoteHideOptions) visitor.visitMessage(this.section160, other.section160);
                this.section161 = (ChatSettings) visitor.visitMessage(this.section161, other.section161);
                this.section162 = (Labels) visitor.visitMessage(this.section162, other.section162);
                this.section163 = (ShippingInfo) visitor.visitMessage(this.section163, other.section163);
                this.section164 = (Record) visitor.visitMessage(this.section164, other.section164);
                this.section165 = (Settings2) visitor.visitMessage(this.section165, other.section165);
                this.section166 = (StringFlags) visitor.visitMessage(this.section166, other.section166);
                this.section167 = (GoodsInfo) visitor.visitMessage(this.section167, other.section167);
                this.section168 = (Section168Message) visitor.visitMessage(this.section168, other.section168);
                this.section169 = (ChatNotice) visitor.visitMessage(this.section169, other.section169);
                this.section171 = (PageInfo2) visitor.visitMessage(this.section171, other.section171);
                this.section173 = (TextSettings) visitor.visitMessage(this.section173, other.section173);
                this.section174 = (DiscountInfo) visitor.visitMessage(this.section174, other.section174);
                this.section175 = (Section175Message) visitor.visitMessage(this.section175, other.section175);
                this.section179 = (Item) visitor.visitMessage(this.section179, other.section179);
                this.section180 = (Section180Message) visitor.visitMessage(this.section180, other.section180);
                this.section186 = (PageLoadEvent) visitor.visitMessage(this.section186, other.section186);
                this.section187 = (TextMessage) visitor.visitMessage(this.section187, other.section187);
                this.section189 = (Section189Message) visitor.visitMessage(this.section189, other.section189);
                this.section190 = (AlbumDetail) visitor.visitMessage(this.section190, other.section190);
                this.section192 = (PromotionText) visitor.visitMessage(this.section192, other.section192);
                this.section193 = (ChatButton) visitor.visitMessage(this.section193, other.section193);
                this.section194 = (PackageName) visitor.visitMessage(this.section194, other.section194);
                this.section195 = (AppInfo) visitor.visitMessage(this.section195, other.section195);
                this.section196 = (PlaybackSettings) visitor.visitMessage(this.section196, other.section196);
                this.section197 = (Attribute) visitor.visitMessage(this.section197, other.section197);
                this.section198 = (Section198Message) visitor.visitMessage(this.section198, other.section198);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // arg0 is the input and arg1 the extension registry, which is passed on to each nested
            // readMessage. Fields are read into this message in place until input ends or an
            // end-group tag appears.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs the field number and wire type as number << 3 | type.
                        // Every case below uses type 2 (length-delimited), so field n arrives as n
                        // * 8 + 2.
                        int tag = input.readTag();
                        GeneratedMessageLite.Builder builder;
                        switch (tag) {
                            // readTag yields 0 at the end of input, which is the normal exit from
                            // the loop.
                            case 0:
                                done = true;
                                break;
                            // Field 1 (1 * 8 + 2 = 10). A field seen twice is merged, not
                            // replaced: the old value becomes a builder before readMessage
                            // overwrites the field, and the newly read message is then folded into
                            // that builder.
                            case 10:
                                // Null means this is the first occurrence of field 1, so there is
                                // nothing to merge into.
                                if (this.section1 != null) {
                                    builder = (Settings3.Builder) ((GeneratedMessageLite) this.section1).toBuilder();
                                } else {
                                    builder = null;
                                }
                                // This must come after the builder is taken from the old value,
                                // because this assignment discards the reference to it.
                                this.section1 = (Settings3) input.readMessage(Settings3.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    // Under protobuf merge rules, later scalar subfields win and
                                    // repeated subfields are appended. buildPartial skips the
                                    // completeness check, so a nested message that is only partly
                                    // filled does not abort the parse.
                                    builder.mergeFrom(this.section1);
                                    this.section1 = (Settings3) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 2 (tag 18), handled the same way as field 1: an old value is
                            // merged with the new one.
                            case 18:
                                if (this.section2 != null) {
                                    builder = ((DetailedRecord.Builder) ((GeneratedMessageLite) this.section2).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section2 = (DetailedRecord) input.readMessage(DetailedRecord.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section2);
                                    this.section2 = (DetailedRecord) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 26:
                                if (this.section3 != null) {
                                    builder = (ItemDetail.Builder) ((GeneratedMessageLite) this.section3).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section3 = (ItemDetail) input.readMessage(ItemDetail.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section3);
                                    this.section3 = (ItemDetail) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 34:
                                if (this.section4 != null) {
                                    builder = (RenderConfig.Builder) ((GeneratedMessageLite) this.section4).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section4 = (RenderConfig) input.readMessage(RenderConfig.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section4);
                                    this.section4 = (RenderConfig) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 5 (5 * 8 + 2 = 42). A repeat of this field in the input merges
                            // into the earlier PackageInfo2.
                            case 42:
                                if (this.section5 != null) {
                                    builder = ((PackageInfo2.Builder) ((GeneratedMessageLite) this.section5).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section5 = (PackageInfo2) input.readMessage(PackageInfo2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section5);
                                    this.section5 = (PackageInfo2) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 50:
                                if (this.section6 != null) {
                                    builder = ((PageEvent.Builder) ((GeneratedMessageLite) this.section6).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section6 = (PageEvent) input.readMessage(PageEvent.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section6);
                                    this.section6 = (PageEvent) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 58:
                                if (this.section7 != null) {
                                    builder = ((ItemInfo.Builder) ((GeneratedMessageLite) this.section7).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section7 = (ItemInfo) input.readMessage(ItemInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section7);
                                    this.section7 = (ItemInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 66:
                                if (this.section8 != null) {
                                    builder = (Section8Message.Builder) ((GeneratedMessageLite) this.section8).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section8 = (Section8Message) input.readMessage(Section8Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section8);
                                    this.section8 = (Section8Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 74:
                                if (this.section9 != null) {
                                    builder = (Section9Message.Builder) ((GeneratedMessageLite) this.section9).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section9 = (Section9Message) input.readMessage(Section9Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section9);
                                    this.section9 = (Section9Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 11 (tag 90) follows field 9's case directly, because there is
                            // no field 10.
                            case 90:
                                if (this.section11 != null) {
                                    builder = (DisplayConfig.Builder) ((GeneratedMessageLite) this.section11).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section11 = (DisplayConfig) input.readMessage(DisplayConfig.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section11);
                                    this.section11 = (DisplayConfig) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 98:
                                if (this.section12 != null) {
                                    builder = (Section12Message.Builder) ((GeneratedMessageLite) this.section12).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section12 = (Section12Message) input.readMessage(Section12Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section12);
                                    this.section12 = (Section12Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 106:
                                if (this.section13 != null) {
                                    builder = ((PageInfo.Builder) ((GeneratedMessageLite) this.section13).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section13 = (PageInfo) input.readMessage(PageInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section13);
                                    this.section13 = (PageInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 114:
                                if (this.section14 != null) {
                                    builder = (UserPreferences.Builder) ((GeneratedMessageLite) this.section14).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section14 = (UserPreferences) input.readMessage(UserPreferences.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section14);
                                    this.section14 = (UserPreferences) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 15, tag 122, the last tag that fits in a single varint byte.
                            case 122:
                                if (this.section15 != null) {
                                    builder = (Section15Message.Builder) ((GeneratedMessageLite) this.section15).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section15 = (Section15Message) input.readMessage(Section15Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section15);
                                    this.section15 = (Section15Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 16, tag 130. From here on, readTag consumes two bytes per tag.
                            case 130:
                                if (this.section16 != null) {
                                    builder = (VideoEditInfo.Builder) ((GeneratedMessageLite) this.section16).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section16 = (VideoEditInfo) input.readMessage(VideoEditInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section16);
                                    this.section16 = (VideoEditInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 138:
                                if (this.section17 != null) {
                                    builder = ((AlbumEntry.Builder) ((GeneratedMessageLite) this.section17).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section17 = (AlbumEntry) input.readMessage(AlbumEntry.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section17);
                                    this.section17 = (AlbumEntry) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 146:
                                if (this.section18 != null) {
                                    builder = (NoteSearchRequest.Builder) ((GeneratedMessageLite) this.section18).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section18 = (NoteSearchRequest) input.readMessage(NoteSearchRequest.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section18);
                                    this.section18 = (NoteSearchRequest) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 154:
                                if (this.section19 != null) {
                                    builder = (TypedTextMessage.Builder) ((GeneratedMessageLite) this.section19).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section19 = (TypedTextMessage) input.readMessage(TypedTextMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section19);
                                    this.section19 = (TypedTextMessage) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 162:
                                if (this.section20 != null) {
                                    builder = (Measurement.Builder) ((GeneratedMessageLite) this.section20).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section20 = (Measurement) input.readMessage(Measurement.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section20);
                                    this.section20 = (Measurement) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 170:
                                if (this.section21 != null) {
                                    builder = (ConnectionReport.Builder) ((GeneratedMessageLite) this.section21).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section21 = (ConnectionReport) input.readMessage(ConnectionReport.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section21);
                                    this.section21 = (ConnectionReport) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 178:
                                if (this.section22 != null) {
                                    builder = (Section22Message.Builder) ((GeneratedMessageLite) this.section22).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section22 = (Section22Message) input.readMessage(Section22Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section22);
                                    this.section22 = (Section22Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 23 (tag 186). Although no setter exists for it, parsed values
                            // still land here and merge on repeat.
                            case 186:
                                if (this.section23 != null) {
                                    builder = (OrderDetail.Builder) ((GeneratedMessageLite) this.section23).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section23 = (OrderDetail) input.readMessage(OrderDetail.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section23);
                                    this.section23 = (OrderDetail) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 194:
                                if (this.section24 != null) {
                                    builder = (Settings.Builder) ((GeneratedMessageLite) this.section24).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section24 = (Settings) input.readMessage(Settings.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section24);
                                    this.section24 = (Settings) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 30 (30 * 8 + 2 = 242). Tags 202 to 234, for fields 25 to 29,
                            // reach the default branch instead.
                            case 242:
                                if (this.section30 != null) {
                                    builder = (RequestConfig.Builder) ((GeneratedMessageLite) this.section30).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section30 = (RequestConfig) input.readMessage(RequestConfig.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section30);
                                    this.section30 = (RequestConfig) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 40 (tag 322).
                            case 322:
                                if (this.section40 != null) {
                                    builder = (SdkInfo.Builder) ((GeneratedMessageLite) this.section40).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section40 = (SdkInfo) input.readMessage(SdkInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section40);
                                    this.section40 = (SdkInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 330:
                                if (this.section41 != null) {
                                    builder = (Section41Message.Builder) ((GeneratedMessageLite) this.section41).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section41 = (Section41Message) input.readMessage(Section41Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section41);
                                    this.section41 = (Section41Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 338:
                                if (this.section42 != null) {
                                    builder = (Section42Message.Builder) ((GeneratedMessageLite) this.section42).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section42 = (Section42Message) input.readMessage(Section42Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section42);
                                    this.section42 = (Section42Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 50 (tag 402).
                            case 402:
                                if (this.section50 != null) {
                                    builder = (Mode2.Builder) ((GeneratedMessageLite) this.section50).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section50 = (Mode2) input.readMessage(Mode2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section50);
                                    this.section50 = (Mode2) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 410:
                                if (this.section51 != null) {
                                    builder = (PageUrl.Builder) ((GeneratedMessageLite) this.section51).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section51 = (PageUrl) input.readMessage(PageUrl.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section51);
                                    this.section51 = (PageUrl) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 100 (100 * 8 + 2 = 802).
                            case 802:
                                if (this.section100 != null) {
                                    builder = (ProfileInfo.Builder) ((GeneratedMessageLite) this.section100).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section100 = (ProfileInfo) input.readMessage(ProfileInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section100);
                                    this.section100 = (ProfileInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 150 (tag 1202), the start of the dense run that goes up to
                            // 169.
                            case 1202:
                                if (this.section150 != null) {
                                    builder = (GoodsItem2.Builder) ((GeneratedMessageLite) this.section150).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section150 = (GoodsItem2) input.readMessage(GoodsItem2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section150);
                                    this.section150 = (GoodsItem2) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1210:
                                if (this.section151 != null) {
                                    builder = (NoteCard.Builder) ((GeneratedMessageLite) this.section151).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section151 = (NoteCard) input.readMessage(NoteCard.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section151);
                                    this.section151 = (NoteCard) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1218:
                                if (this.section152 != null) {
                                    builder = (HeyMessage.Builder) ((GeneratedMessageLite) this.section152).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section152 = (HeyMessage) input.readMessage(HeyMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section152);
                                    this.section152 = (HeyMessage) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1226:
                                if (this.section153 != null) {
                                    builder = ((ServerConfig.Builder) ((GeneratedMessageLite) this.section153).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section153 = (ServerConfig) input.readMessage(ServerConfig.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section153);
                                    this.section153 = (ServerConfig) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1234:
                                if (this.section154 != null) {
                                    builder = (ContactDetails.Builder) ((GeneratedMessageLite) this.section154).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section154 = (ContactDetails) input.readMessage(ContactDetails.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section154);
                                    this.section154 = (ContactDetails) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 155 (tag 1242). It has no setter, so parsing is one of the
                            // ways it gets a value.
                            case 1242:
                                if (this.section155 != null) {
                                    builder = (NoteMeta.Builder) ((GeneratedMessageLite) this.section155).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section155 = (NoteMeta) input.readMessage(NoteMeta.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section155);
                                    this.section155 = (NoteMeta) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1250:
                                if (this.section156 != null) {
                                    builder = (Metrics.Builder) ((GeneratedMessageLite) this.section156).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section156 = (Metrics) input.readMessage(Metrics.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section156);
                                    this.section156 = (Metrics) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1258:
                                if (this.section157 != null) {
                                    builder = (Section157Message.Builder) ((GeneratedMessageLite) this.section157).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section157 = (Section157Message) input.readMessage(Section157Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section157);
                                    this.section157 = (Section157Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1266:
                                if (this.section158 != null) {
                                    builder = (OrderDetail2.Builder) ((GeneratedMessageLite) this.section158).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section158 = (OrderDetail2) input.readMessage(OrderDetail2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section158);
                                    this.section158 = (OrderDetail2) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1274:
                                if (this.section159 != null) {
                                    builder = (PaymentInfo.Builder) ((GeneratedMessageLite) this.section159).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section159 = (PaymentInfo) input.readMessage(PaymentInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section159);
                                    this.section159 = (PaymentInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1282:
                                if (this.section160 != null) {
                                    builder = (NoteHideOptions.Builder) ((GeneratedMessageLite) this.section160).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section160 = (NoteHideOptions) input.readMessage(NoteHideOptions.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section160);
                                    this.section160 = (NoteHideOptions) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1290:
                                if (this.section161 != null) {
                                    builder = (ChatSettings.Builder) ((GeneratedMessageLite) this.section161).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section161 = (ChatSettings) input.readMessage(ChatSettings.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section161);
                                    this.section161 = (ChatSettings) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1298:
                                if (this.section162 != null) {
                                    builder = (Labels.Builder) ((GeneratedMessageLite) this.section162).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section162 = (Labels) input.readMessage(Labels.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section162);
                                    this.section162 = (Labels) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1306:
                                if (this.section163 != null) {
                                    builder = (ShippingInfo.Builder) ((GeneratedMessageLite) this.section163).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section163 = (ShippingInfo) input.readMessage(ShippingInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section163);
                                    this.section163 = (ShippingInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1314:
                                if (this.section164 != null) {
                                    builder = (Record.Builder) ((GeneratedMessageLite) this.section164).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section164 = (Record) input.readMessage(Record.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section164);
                                    this.section164 = (Record) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1322:
                                if (this.section165 != null) {
                                    builder = (Settings2.Builder) ((GeneratedMessageLite) this.section165).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section165 = (Settings2) input.readMessage(Settings2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section165);
                                    this.section165 = (Settings2) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 166 (tag 1330), also without a setter here.
                            case 1330:
                                if (this.section166 != null) {
                                    builder = (StringFlags.Builder) ((GeneratedMessageLite) this.section166).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section166 = (StringFlags) input.readMessage(StringFlags.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section166);
                                    this.section166 = (StringFlags) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1338:
                                if (this.section167 != null) {
                                    builder = ((GoodsInfo.Builder) ((GeneratedMessageLite) this.section167).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section167 = (GoodsInfo) input.readMessage(GoodsInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section167);
                                    this.section167 = (GoodsInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1346:
                                if (this.section168 != null) {
                                    builder = (Section168Message.Builder) ((GeneratedMessageLite) this.section168).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section168 = (Section168Message) input.readMessage(Section168Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section168);
                                    this.section168 = (Section168Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1354:
                                if (this.section169 != null) {
                                    builder = (ChatNotice.Builder) ((GeneratedMessageLite) this.section169).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section169 = (ChatNotice) input.readMessage(ChatNotice.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section169);
                                    this.section169 = (ChatNotice) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 171 (tag 1370). Tag 1362, for field 170, is skipped as
                            // unknown.
                            case 1370:
                                if (this.section171 != null) {
                                    builder = ((PageInfo2.Builder) ((GeneratedMessageLite) this.section171).toBuilder());
                                } else {
                                    builder = null;
                                }
                                this.section171 = (PageInfo2) input.readMessage(PageInfo2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section171);
                                    this.section171 = (PageInfo2) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 173 (tag 1386). Field 172's tag, 1378, has no case here.
                            case 1386:
                                if (this.section173 != null) {
                                    builder = (TextSettings.Builder) ((GeneratedMessageLite) this.section173).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section173 = (TextSettings) input.readMessage(TextSettings.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section173);
                                    this.section173 = (TextSettings) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1394:
                                if (this.section174 != null) {
                                    builder = (DiscountInfo.Builder) ((GeneratedMessageLite) this.section174).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section174 = (DiscountInfo) input.readMessage(DiscountInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section174);
                                    this.section174 = (DiscountInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1402:
                                if (this.section175 != null) {
                                    builder = (Section175Message.Builder) ((GeneratedMessageLite) this.section175).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section175 = (Section175Message) input.readMessage(Section175Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section175);
                                    this.section175 = (Section175Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 179 (tag 1434), following field 175's case (tag 1402).
                            case 1434:
                                if (this.section179 != null) {
                                    builder = (Item.Builder) ((GeneratedMessageLite) this.section179).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section179 = (Item) input.readMessage(Item.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section179);
                                    this.section179 = (Item) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1442:
                                if (this.section180 != null) {
                                    builder = (Section180Message.Builder) ((GeneratedMessageLite) this.section180).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section180 = (Section180Message) input.readMessage(Section180Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section180);
                                    this.section180 = (Section180Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 186 (tag 1490).
                            case 1490:
                                if (this.section186 != null) {
                                    builder = (PageLoadEvent.Builder) ((GeneratedMessageLite) this.section186).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section186 = (PageLoadEvent) input.readMessage(PageLoadEvent.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section186);
                                    this.section186 = (PageLoadEvent) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1498:
                                if (this.section187 != null) {
                                    builder = (TextMessage.Builder) ((GeneratedMessageLite) this.section187).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section187 = (TextMessage) input.readMessage(TextMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section187);
                                    this.section187 = (TextMessage) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 189 (tag 1514).
                            case 1514:
                                if (this.section189 != null) {
                                    builder = (Section189Message.Builder) ((GeneratedMessageLite) this.section189).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section189 = (Section189Message) input.readMessage(Section189Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section189);
                                    this.section189 = (Section189Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1522:
                                if (this.section190 != null) {
                                    builder = (AlbumDetail.Builder) ((GeneratedMessageLite) this.section190).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section190 = (AlbumDetail) input.readMessage(AlbumDetail.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section190);
                                    this.section190 = (AlbumDetail) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 192 (tag 1538). Field 191's tag, 1530, is skipped.
                            case 1538:
                                if (this.section192 != null) {
                                    builder = (PromotionText.Builder) ((GeneratedMessageLite) this.section192).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section192 = (PromotionText) input.readMessage(PromotionText.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section192);
                                    this.section192 = (PromotionText) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1546:
                                if (this.section193 != null) {
                                    builder = (ChatButton.Builder) ((GeneratedMessageLite) this.section193).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section193 = (ChatButton) input.readMessage(ChatButton.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section193);
                                    this.section193 = (ChatButton) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1554:
                                if (this.section194 != null) {
                                    builder = (PackageName.Builder) ((GeneratedMessageLite) this.section194).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section194 = (PackageName) input.readMessage(PackageName.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section194);
                                    this.section194 = (PackageName) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1562:
                                if (this.section195 != null) {
                                    builder = (AppInfo.Builder) ((GeneratedMessageLite) this.section195).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section195 = (AppInfo) input.readMessage(AppInfo.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section195);
                                    this.section195 = (AppInfo) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1570:
                                if (this.section196 != null) {
                                    builder = (PlaybackSettings.Builder) ((GeneratedMessageLite) this.section196).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section196 = (PlaybackSettings) input.readMessage(PlaybackSettings.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section196);
                                    this.section196 = (PlaybackSettings) builder.buildPartial();
                                    break;
                                }
                                break;
                            case 1578:
                                if (this.section197 != null) {
                                    builder = (Attribute.Builder) ((GeneratedMessageLite) this.section197).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section197 = (Attribute) input.readMessage(Attribute.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section197);
                                    this.section197 = (Attribute) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Field 198 (198 * 8 + 2 = 1586), the highest field number read.
                            case 1586:
                                if (this.section198 != null) {
                                    builder = (Section198Message.Builder) ((GeneratedMessageLite) this.section198).toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.section198 = (Section198Message) input.readMessage(Section198Message.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.section198);
                                    this.section198 = (Section198Message) builder.buildPartial();
                                    break;
                                }
                                break;
                            // Tags without a case are skipped, including unused field numbers and
                            // other wire types for known numbers. skipField returns false on an
                            // end-group tag, which ends this message's input.
                            default:
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so it travels with the error. The
                        // exception is wrapped because dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures become an InvalidProtocolBufferException carrying the
                        // same text, so both failure paths surface as one exception type with the
                        // partial message attached.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer unsynchronized test keeps later calls free of
                // the lock, and the inner test stops two racing threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (ProtoMessage.class) {
                        if (PARSER == null) {
                            // The parser makes new messages from DEFAULT_INSTANCE, which class
                            // initialization has already set by the time any instance method runs.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ProtoMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                // Builder's constructor obtains its own starting message from the default.
                return new Builder();
            default:
                // Reached for any MethodToInvoke value that has no case above.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns field 152 (tag 1218), falling back to HeyMessage's default when null.
     */
    public HeyMessage getSection152() {
        HeyMessage current = section152;
        if (current == null) {
            current = HeyMessage.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 30 (tag 242), falling back to RequestConfig's default when null.
     */
    public RequestConfig getSection30() {
        RequestConfig current = section30;
        if (current == null) {
            current = RequestConfig.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 1 (tag 10), falling back to Settings3's default when null. getSerializedSize
     * and writeTo call it only after checking section1 for null.
     */
    public Settings3 getSection1() {
        Settings3 current = section1;
        if (current == null) {
            current = Settings3.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 193 (tag 1546), falling back to ChatButton's default when null.
     */
    public ChatButton getSection193() {
        ChatButton current = section193;
        if (current == null) {
            current = ChatButton.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 41 (tag 330), falling back to Section41Message's default when null.
     */
    public Section41Message getSection41() {
        Section41Message current = section41;
        if (current == null) {
            current = Section41Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 13 (tag 106), falling back to PageInfo's default when null.
     */
    public PageInfo getSection13() {
        PageInfo current = section13;
        if (current == null) {
            current = PageInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * The size is the sum, over present fields, of tag bytes, a length varint and the body. For
     * example, field 1 with a 5-byte body costs 1 + 1 + 5 = 7 bytes, while field 16 with the same
     * body costs 2 + 1 + 5 = 8, because tag 130 needs two bytes.
     */
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once set, the cached value is returned without looking
        // at the fields again, so fields are expected not to change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Starts at zero, so a message whose fields are all null has size 0 and writeTo emits no
        // bytes for it.
        size = 0;
        // Tests the raw field rather than the getter, because getSection1 returns a default
        // message when the field is absent and an unset field would then be counted.
        if (section1 != null) {
            size += CodedOutputStream.computeMessageSize(1, getSection1());
        }
        if (section2 != null) {
            size += CodedOutputStream.computeMessageSize(2, getSection2());
        }
        if (section3 != null) {
            size += CodedOutputStream.computeMessageSize(3, getSection3());
        }
        if (section4 != null) {
            size += CodedOutputStream.computeMessageSize(4, getSection4());
        }
        if (section5 != null) {
            size += CodedOutputStream.computeMessageSize(5, getSection5());
        }
        if (section6 != null) {
            size += CodedOutputStream.computeMessageSize(6, getSection6());
        }
        if (section7 != null) {
            size += CodedOutputStream.computeMessageSize(7, getSection7());
        }
        if (section8 != null) {
            size += CodedOutputStream.computeMessageSize(8, getSection8());
        }
        if (section9 != null) {
            size += CodedOutputStream.computeMessageSize(9, getSection9());
        }
        if (section11 != null) {
            // Field 11 comes right after field 9 here and in writeTo, because there is no field
            // 10.
            size += CodedOutputStream.computeMessageSize(11, getSection11());
        }
        if (section12 != null) {
            size += CodedOutputStream.computeMessageSize(12, getSection12());
        }
        if (section13 != null) {
            size += CodedOutputStream.computeMessageSize(13, getSection13());
        }
        if (section14 != null) {
            size += CodedOutputStream.computeMessageSize(14, getSection14());
        }
        if (section15 != null) {
            size += CodedOutputStream.computeMessageSize(15, getSection15());
        }
        if (section16 != null) {
            // From field 16 on, each tag costs two bytes. Up to field 15 it fits in one byte (15 *
            // 8 + 2 = 122 < 128).
            size += CodedOutputStream.computeMessageSize(16, getSection16());
        }
        if (section17 != null) {
            size += CodedOutputStream.computeMessageSize(17, getSection17());
        }
        if (section18 != null) {
            size += CodedOutputStream.computeMessageSize(18, getSection18());
        }
        if (section19 != null) {
            size += CodedOutputStream.computeMessageSize(19, getSection19());
        }
        if (section20 != null) {
            size += CodedOutputStream.computeMessageSize(20, getSection20());
        }
        if (section21 != null) {
            size += CodedOutputStream.computeMessageSize(21, getSection21());
        }
        if (section22 != null) {
            size += CodedOutputStream.computeMessageSize(22, getSection22());
        }
        if (section23 != null) {
            size += CodedOutputStream.computeMessageSize(23, getSection23());
        }
        if (section24 != null) {
            size += CodedOutputStream.computeMessageSize(24, getSection24());
        }
        if (section30 != null) {
            size += CodedOutputStream.computeMessageSize(30, getSection30());
        }
        if (section40 != null) {
            size += CodedOutputStream.computeMessageSize(40, getSection40());
        }
        if (section41 != null) {
            size += CodedOutputStream.computeMessageSize(41, getSection41());
        }
        if (section42 != null) {
            size += CodedOutputStream.computeMessageSize(42, getSection42());
        }
        if (section50 != null) {
            size += CodedOutputStream.computeMessageSize(50, getSection50());
        }
        if (section51 != null) {
            size += CodedOutputStream.computeMessageSize(51, getSection51());
        }
        if (section100 != null) {
            // Field 100 uses tag 802, which is still two varint bytes because it is below 16384.
            size += CodedOutputStream.computeMessageSize(100, getSection100());
        }
        if (section150 != null) {
            size += CodedOutputStream.computeMessageSize(150, getSection150());
        }
        if (section151 != null) {
            size += CodedOutputStream.computeMessageSize(151, getSection151());
        }
        if (section152 != null) {
            size += CodedOutputStream.computeMessageSize(152, getSection152());
        }
        if (section153 != null) {
            size += CodedOutputStream.computeMessageSize(153, getSection153());
        }
        if (section154 != null) {
            size += CodedOutputStream.computeMessageSize(154, getSection154());
        }
        if (section155 != null) {
            size += CodedOutputStream.computeMessageSize(155, getSection155());
        }
        if (section156 != null) {
            size += CodedOutputStream.computeMessageSize(156, getSection156());
        }
        if (section157 != null) {
            size += CodedOutputStream.computeMessageSize(157, getSection157());
        }
        if (section158 != null) {
            size += CodedOutputStream.computeMessageSize(158, getSection158());
        }
        if (section159 != null) {
            size += CodedOutputStream.computeMessageSize(159, getSection159());
        }
        if (section160 != null) {
            size += CodedOutputStream.computeMessageSize(160, getSection160());
        }
        if (section161 != null) {
            size += CodedOutputStream.computeMessageSize(161, getSection161());
        }
        if (section162 != null) {
            size += CodedOutputStream.computeMessageSize(162, getSection162());
        }
        if (section163 != null) {
            size += CodedOutputStream.computeMessageSize(163, getSection163());
        }
        if (section164 != null) {
            size += CodedOutputStream.computeMessageSize(164, getSection164());
        }
        if (section165 != null) {
            size += CodedOutputStream.computeMessageSize(165, getSection165());
        }
        if (section166 != null) {
            size += CodedOutputStream.computeMessageSize(166, getSection166());
        }
        if (section167 != null) {
            size += CodedOutputStream.computeMessageSize(167, getSection167());
        }
        if (section168 != null) {
            size += CodedOutputStream.computeMessageSize(168, getSection168());
        }
        if (section169 != null) {
            size += CodedOutputStream.computeMessageSize(169, getSection169());
        }
        if (section171 != null) {
            size += CodedOutputStream.computeMessageSize(171, getSection171());
        }
        if (section173 != null) {
            size += CodedOutputStream.computeMessageSize(173, getSection173());
        }
        if (section174 != null) {
            size += CodedOutputStream.computeMessageSize(174, getSection174());
        }
        if (section175 != null) {
            size += CodedOutputStream.computeMessageSize(175, getSection175());
        }
        if (section179 != null) {
            size += CodedOutputStream.computeMessageSize(179, getSection179());
        }
        if (section180 != null) {
            size += CodedOutputStream.computeMessageSize(180, getSection180());
        }
        if (section186 != null) {
            size += CodedOutputStream.computeMessageSize(186, getSection186());
        }
        if (section187 != null) {
            size += CodedOutputStream.computeMessageSize(187, getSection187());
        }
        if (section189 != null) {
            size += CodedOutputStream.computeMessageSize(189, getSection189());
        }
        if (section190 != null) {
            size += CodedOutputStream.computeMessageSize(190, getSection190());
        }
        if (section192 != null) {
            size += CodedOutputStream.computeMessageSize(192, getSection192());
        }
        if (section193 != null) {
            size += CodedOutputStream.computeMessageSize(193, getSection193());
        }
        if (section194 != null) {
            size += CodedOutputStream.computeMessageSize(194, getSection194());
        }
        if (section195 != null) {
            size += CodedOutputStream.computeMessageSize(195, getSection195());
        }
        if (section196 != null) {
            size += CodedOutputStream.computeMessageSize(196, getSection196());
        }
        if (section197 != null) {
            size += CodedOutputStream.computeMessageSize(197, getSection197());
        }
        if (section198 != null) {
            // The last and highest field, tag 1586.
            size += CodedOutputStream.computeMessageSize(198, getSection198());
        }
        // The value is stored only after every field has been summed, so the cache never holds a
        // partial total.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns field 40 (tag 322), falling back to SdkInfo's default when null.
     */
    public SdkInfo getSection40() {
        SdkInfo current = section40;
        if (current == null) {
            current = SdkInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 192 (tag 1538), falling back to PromotionText's default when null.
     */
    public PromotionText getSection192() {
        PromotionText current = section192;
        if (current == null) {
            current = PromotionText.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 9 (tag 74), falling back to Section9Message's default when null.
     */
    public Section9Message getSection9() {
        Section9Message current = section9;
        if (current == null) {
            current = Section9Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 4 (tag 34), falling back to RenderConfig's default when null.
     */
    public RenderConfig getSection4() {
        RenderConfig current = section4;
        if (current == null) {
            current = RenderConfig.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 51 (tag 410), falling back to PageUrl's default when null.
     */
    public PageUrl getSection51() {
        PageUrl current = section51;
        if (current == null) {
            current = PageUrl.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 14 (tag 114), falling back to UserPreferences' default when null.
     */
    public UserPreferences getSection14() {
        UserPreferences current = section14;
        if (current == null) {
            current = UserPreferences.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 100 (tag 802), falling back to ProfileInfo's default when null.
     */
    public ProfileInfo getSection100() {
        ProfileInfo current = section100;
        if (current == null) {
            current = ProfileInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 163 (tag 1306), falling back to ShippingInfo's default when null.
     */
    public ShippingInfo getSection163() {
        ShippingInfo current = section163;
        if (current == null) {
            current = ShippingInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 150 (tag 1202), falling back to GoodsItem2's default when null.
     */
    public GoodsItem2 getSection150() {
        GoodsItem2 current = section150;
        if (current == null) {
            current = GoodsItem2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 159 (tag 1274), falling back to PaymentInfo's default when null.
     */
    public PaymentInfo getSection159() {
        PaymentInfo current = section159;
        if (current == null) {
            current = PaymentInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 155 (tag 1242) or NoteMeta's default. The field has no setter here.
     */
    public NoteMeta getSection155() {
        NoteMeta current = section155;
        if (current == null) {
            current = NoteMeta.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 198 (tag 1586) or Section198Message's default. The field has no setter here.
     */
    public Section198Message getSection198() {
        Section198Message current = section198;
        if (current == null) {
            current = Section198Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 180 (tag 1442) or Section180Message's default. The field has no setter here.
     */
    public Section180Message getSection180() {
        Section180Message current = section180;
        if (current == null) {
            current = Section180Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 171 (tag 1370) or PageInfo2's default. The field has no setter here.
     */
    public PageInfo2 getSection171() {
        PageInfo2 current = section171;
        if (current == null) {
            current = PageInfo2.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 167 (tag 1338) or GoodsInfo's default. The field has no setter here.
     */
    public GoodsInfo getSection167() {
        GoodsInfo current = section167;
        if (current == null) {
            current = GoodsInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 175 (tag 1402) or Section175Message's default. The field has no setter here.
     */
    public Section175Message getSection175() {
        Section175Message current = section175;
        if (current == null) {
            current = Section175Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 196 (tag 1570), falling back to PlaybackSettings' default when null.
     */
    public PlaybackSettings getSection196() {
        PlaybackSettings current = section196;
        if (current == null) {
            current = PlaybackSettings.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 154 (tag 1234), falling back to ContactDetails' default when null.
     */
    public ContactDetails getSection154() {
        ContactDetails current = section154;
        if (current == null) {
            current = ContactDetails.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 3 (tag 26), falling back to ItemDetail's default when null.
     */
    public ItemDetail getSection3() {
        ItemDetail current = section3;
        if (current == null) {
            current = ItemDetail.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 7 (tag 58), falling back to ItemInfo's default when null. Builder.getSection7
     * delegates here.
     */
    public ItemInfo getSection7() {
        ItemInfo current = section7;
        if (current == null) {
            current = ItemInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 166 (tag 1330) or StringFlags' default. The field has no setter here.
     */
    public StringFlags getSection166() {
        StringFlags current = section166;
        if (current == null) {
            current = StringFlags.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 195 (tag 1562) or AppInfo's default. The field has no setter here.
     */
    public AppInfo getSection195() {
        AppInfo current = section195;
        if (current == null) {
            current = AppInfo.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 153 (tag 1226), falling back to ServerConfig's default when null.
     */
    public ServerConfig getSection153() {
        ServerConfig current = section153;
        if (current == null) {
            current = ServerConfig.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 197 (tag 1578), falling back to Attribute's default when null.
     */
    public Attribute getSection197() {
        Attribute current = section197;
        if (current == null) {
            current = Attribute.getDefaultInstance();
        }
        return current;
    }

    /**
     * Writes present fields in ascending number order, each as its tag, a length varint and the
     * body. The output length matches getSerializedSize as long as the fields are not changed in
     * between.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same null test as getSerializedSize. The two methods must cover identical
        // fields, or a buffer sized by one would not fit the output of the other.
        if (section1 != null) {
            output.writeMessage(1, getSection1());
        }
        if (section2 != null) {
            output.writeMessage(2, getSection2());
        }
        if (section3 != null) {
            output.writeMessage(3, getSection3());
        }
        if (section4 != null) {
            output.writeMessage(4, getSection4());
        }
        if (section5 != null) {
            output.writeMessage(5, getSection5());
        }
        if (section6 != null) {
            output.writeMessage(6, getSection6());
        }
        if (section7 != null) {
            output.writeMessage(7, getSection7());
        }
        if (section8 != null) {
            output.writeMessage(8, getSection8());
        }
        if (section9 != null) {
            output.writeMessage(9, getSection9());
        }
        if (section11 != null) {
            // Field 11 directly follows field 9, matching the gap at 10 in sizing and parsing.
            output.writeMessage(11, getSection11());
        }
        if (section12 != null) {
            output.writeMessage(12, getSection12());
        }
        if (section13 != null) {
            output.writeMessage(13, getSection13());
        }
        if (section14 != null) {
            output.writeMessage(14, getSection14());
        }
        if (section15 != null) {
            output.writeMessage(15, getSection15());
        }
        if (section16 != null) {
            output.writeMessage(16, getSection16());
        }
        if (section17 != null) {
            output.writeMessage(17, getSection17());
        }
        if (section18 != null) {
            output.writeMessage(18, getSection18());
        }
        if (section19 != null) {
            output.writeMessage(19, getSection19());
        }
        if (section20 != null) {
            output.writeMessage(20, getSection20());
        }
        if (section21 != null) {
            output.writeMessage(21, getSection21());
        }
        if (section22 != null) {
            output.writeMessage(22, getSection22());
        }
        if (section23 != null) {
            output.writeMessage(23, getSection23());
        }
        if (section24 != null) {
            output.writeMessage(24, getSection24());
        }
        if (section30 != null) {
            output.writeMessage(30, getSection30());
        }
        if (section40 != null) {
            output.writeMessage(40, getSection40());
        }
        if (section41 != null) {
            output.writeMessage(41, getSection41());
        }
        if (section42 != null) {
            output.writeMessage(42, getSection42());
        }
        if (section50 != null) {
            output.writeMessage(50, getSection50());
        }
        if (section51 != null) {
            output.writeMessage(51, getSection51());
        }
        if (section100 != null) {
            // Field 100 is written with two tag bytes (802), the same as fields 16 through 51
            // before it.
            output.writeMessage(100, getSection100());
        }
        if (section150 != null) {
            output.writeMessage(150, getSection150());
        }
        if (section151 != null) {
            output.writeMessage(151, getSection151());
        }
        if (section152 != null) {
            output.writeMessage(152, getSection152());
        }
        if (section153 != null) {
            output.writeMessage(153, getSection153());
        }
        if (section154 != null) {
            output.writeMessage(154, getSection154());
        }
        if (section155 != null) {
            output.writeMessage(155, getSection155());
        }
        if (section156 != null) {
            output.writeMessage(156, getSection156());
        }
        if (section157 != null) {
            output.writeMessage(157, getSection157());
        }
        if (section158 != null) {
            output.writeMessage(158, getSection158());
        }
        if (section159 != null) {
            output.writeMessage(159, getSection159());
        }
        if (section160 != null) {
            output.writeMessage(160, getSection160());
        }
        if (section161 != null) {
            output.writeMessage(161, getSection161());
        }
        if (section162 != null) {
            output.writeMessage(162, getSection162());
        }
        if (section163 != null) {
            output.writeMessage(163, getSection163());
        }
        if (section164 != null) {
            output.writeMessage(164, getSection164());
        }
        if (section165 != null) {
            output.writeMessage(165, getSection165());
        }
        if (section166 != null) {
            output.writeMessage(166, getSection166());
        }
        if (section167 != null) {
            output.writeMessage(167, getSection167());
        }
        if (section168 != null) {
            output.writeMessage(168, getSection168());
        }
        if (section169 != null) {
            output.writeMessage(169, getSection169());
        }
        if (section171 != null) {
            output.writeMessage(171, getSection171());
        }
        if (section173 != null) {
            output.writeMessage(173, getSection173());
        }
        if (section174 != null) {
            output.writeMessage(174, getSection174());
        }
        if (section175 != null) {
            output.writeMessage(175, getSection175());
        }
        if (section179 != null) {
            output.writeMessage(179, getSection179());
        }
        if (section180 != null) {
            output.writeMessage(180, getSection180());
        }
        if (section186 != null) {
            output.writeMessage(186, getSection186());
        }
        if (section187 != null) {
            output.writeMessage(187, getSection187());
        }
        if (section189 != null) {
            output.writeMessage(189, getSection189());
        }
        if (section190 != null) {
            output.writeMessage(190, getSection190());
        }
        if (section192 != null) {
            output.writeMessage(192, getSection192());
        }
        if (section193 != null) {
            output.writeMessage(193, getSection193());
        }
        if (section194 != null) {
            output.writeMessage(194, getSection194());
        }
        if (section195 != null) {
            output.writeMessage(195, getSection195());
        }
        if (section196 != null) {
            output.writeMessage(196, getSection196());
        }
        if (section197 != null) {
            output.writeMessage(197, getSection197());
        }
        if (section198 != null) {
            // Field 198 is written last, so its bytes end the message's encoding.
            output.writeMessage(198, getSection198());
        }
    }

    /**
     * Returns field 8 (tag 66), falling back to Section8Message's default when null.
     */
    public Section8Message getSection8() {
        Section8Message current = section8;
        if (current == null) {
            current = Section8Message.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 194 (tag 1554), falling back to PackageName's default when null.
     */
    public PackageName getSection194() {
        PackageName current = section194;
        if (current == null) {
            current = PackageName.getDefaultInstance();
        }
        return current;
    }

    /**
     * Returns field 164 (tag 1314), falling back to Record's default when null.
     */
    public Record getSection164() {
        Record current = section164;
        if (current == null) {
            current = Record.getDefaultInstance();
        }
        return current;
    }

    static {
        // Runs at class load, before any Builder, parser or default lookup can touch
        // DEFAULT_INSTANCE. It then marks that instance immutable so it can serve as the shared
        // empty message.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    /**
     * Accumulates field values on a private message and hands it out through the inherited
     * build(). Each setter first calls copyOnWrite and then reuses the static forwarder, so a
     * message returned by an earlier build() is not changed by later setter calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, Builder>
            implements CommentOrBuilder {
        /**
         * Passes the default instance to the runtime, which uses it to obtain the mutable message
         * that the setters fill.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Calls copyOnWrite before writing, so a message already returned by build() keeps its old
         * field 100. Returns this for chaining.
         */
        public Builder setSection100(ProfileInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection100(instance, builderForValue);
            return this;
        }

        /**
         * Copies the message if it was already built, then sets field 157 through the static
         * forwarder.
         */
        public Builder setSection157(Section157Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection157(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 174 on the builder's own copy and returns this for chaining.
         */
        public Builder setSection174(DiscountInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection174(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 193. If the nested builder's build() throws, the message has already been
         * copied but this field stays as it was.
         */
        public Builder setSection193(ChatButton.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection193(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 156 on the builder's own copy.
         */
        public Builder setSection156(Metrics.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection156(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 162 on the builder's own copy.
         */
        public Builder setSection162(Labels.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection162(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 150 on the builder's own copy.
         */
        public Builder setSection150(GoodsItem2.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection150(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 15 on the builder's own copy.
         */
        public Builder setSection15(Section15Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection15(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 12 on the builder's own copy.
         */
        public Builder setSection12(Section12Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection12(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 13 on the builder's own copy.
         */
        public Builder setSection13(PageInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection13(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 161 on the builder's own copy.
         */
        public Builder setSection161(ChatSettings.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection161(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 17 on the builder's own copy.
         */
        public Builder setSection17(AlbumEntry.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection17(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 190 on the builder's own copy.
         */
        public Builder setSection190(AlbumDetail.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection190(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 160 on the builder's own copy.
         */
        public Builder setSection160(NoteHideOptions.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection160(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 189 on the builder's own copy.
         */
        public Builder setSection189(Section189Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection189(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 18 on the builder's own copy.
         */
        public Builder setSection18(NoteSearchRequest.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection18(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 151 on the builder's own copy.
         */
        public Builder setSection151(NoteCard.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection151(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 153 on the builder's own copy.
         */
        public Builder setSection153(ServerConfig.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection153(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 192 on the builder's own copy.
         */
        public Builder setSection192(PromotionText.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection192(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 152 on the builder's own copy.
         */
        public Builder setSection152(HeyMessage.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection152(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 11 on the builder's own copy.
         */
        public Builder setSection11(DisplayConfig.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection11(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 19 on the builder's own copy.
         */
        public Builder setSection19(TypedTextMessage.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection19(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 2 on the builder's own copy.
         */
        public Builder setSection2(DetailedRecord.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection2(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 173 on the builder's own copy.
         */
        public Builder setSection173(TextSettings.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection173(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 4 on the builder's own copy.
         */
        public Builder setSection4(RenderConfig.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection4(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 1 on the builder's own copy. Calling it again replaces the earlier value
         * rather than merging with it.
         */
        public Builder setSection1(Settings3.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection1(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 196 on the builder's own copy.
         */
        public Builder setSection196(PlaybackSettings.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection196(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 179 on the builder's own copy.
         */
        public Builder setSection179(Item.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection179(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 165 on the builder's own copy.
         */
        public Builder setSection165(Settings2.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection165(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 50 on the builder's own copy.
         */
        public Builder setSection50(Mode2.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection50(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 197 on the builder's own copy.
         */
        public Builder setSection197(Attribute.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection197(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 20 on the builder's own copy.
         */
        public Builder setSection20(Measurement.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection20(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 14 on the builder's own copy.
         */
        public Builder setSection14(UserPreferences.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection14(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 154 on the builder's own copy.
         */
        public Builder setSection154(ContactDetails.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection154(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 8 on the builder's own copy.
         */
        public Builder setSection8(Section8Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection8(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 42 on the builder's own copy.
         */
        public Builder setSection42(Section42Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection42(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 41 on the builder's own copy.
         */
        public Builder setSection41(Section41Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection41(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 3 on the builder's own copy.
         */
        public Builder setSection3(ItemDetail.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection3(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 163 on the builder's own copy.
         */
        public Builder setSection163(ShippingInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection163(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 158 on the builder's own copy.
         */
        public Builder setSection158(OrderDetail2.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection158(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 40 on the builder's own copy.
         */
        public Builder setSection40(SdkInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection40(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 159 on the builder's own copy.
         */
        public Builder setSection159(PaymentInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection159(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 16 on the builder's own copy.
         */
        public Builder setSection16(VideoEditInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection16(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 5 on the builder's own copy.
         */
        public Builder setSection5(PackageInfo2.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection5(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 9 on the builder's own copy.
         */
        public Builder setSection9(Section9Message.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection9(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 194 on the builder's own copy.
         */
        public Builder setSection194(PackageName.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection194(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 6 on the builder's own copy.
         */
        public Builder setSection6(PageEvent.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection6(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 7 on the builder's own copy. getSection7 below reads it back without
         * building.
         */
        public Builder setSection7(ItemInfo.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection7(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 51 on the builder's own copy.
         */
        public Builder setSection51(PageUrl.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection51(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 164 on the builder's own copy.
         */
        public Builder setSection164(Record.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection164(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 186 on the builder's own copy.
         */
        public Builder setSection186(PageLoadEvent.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection186(instance, builderForValue);
            return this;
        }

        /**
         * Sets field 30 on the builder's own copy.
         */
        public Builder setSection30(RequestConfig.Builder builderForValue) {
            copyOnWrite();
            ProtoMessage.setSection30(instance, builderForValue);
            return this;
        }

        /**
         * Reads through to the message being built, without copying it, and returns ItemInfo's
         * default while field 7 is unset.
         */
        public ItemInfo getSection7() {
            return instance.getSection7();
        }
    }
}
