/*
 * Holds one key plus up to sixteen string and integer pairs as a payload, serialized with Gson
 * annotations. Each string is kept twice: once in a transient field, which Gson skips, and once in
 * a Tokens buffer that carries the matching "json" or "value_strN" name. The primary constructor
 * fills both copies, and every other way of building an item passes through it. The mask
 * constructor, copyWithDefaults and copy provide optional and copied arguments. equals, hashCode
 * and toString read only the key, the transient strings and the integers; the buffers are left out
 * of all three.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeDevNullItem implements EventCustomMain.Payload {

    /**
     * Required field: the constructor and copy both reject a null key. It is compared first in
     * equals, seeds hashCode, and is the one argument the mask constructor never replaces with
     * null.
     */
    @SerializedName("key")
    private final String key;

    /**
     * Transient, so Gson leaves it out of the output; its text reaches the JSON only through
     * jsonBuffer. It still takes part in equals, hashCode and toString.
     */
    private final transient String json;

    /**
     * Same pattern as json: a transient in-memory copy whose serialized form is valueStrBuffer
     * under "value_str". The other valueStrN fields below follow this pattern with the matching
     * numbered buffer.
     */
    private final transient String valueStr;

    /**
     * Nullable and not transient, so Gson writes it directly under "value". The other valueN
     * integers below are serialized the same way under their own names.
     */
    @SerializedName("value")
    private final Integer value;

    private final transient String valueStr2;

    @SerializedName("value2")
    private final Integer value2;

    private final transient String valueStr3;

    @SerializedName("value3")
    private final Integer value3;

    private final transient String valueStr4;

    @SerializedName("value4")
    private final Integer value4;

    private final transient String valueStr5;

    @SerializedName("value5")
    private final Integer value5;

    private final transient String valueStr6;

    @SerializedName("value6")
    private final Integer value6;

    private final transient String valueStr7;

    @SerializedName("value7")
    private final Integer value7;

    private final transient String valueStr8;

    @SerializedName("value8")
    private final Integer value8;

    private final transient String valueStr9;

    @SerializedName("value9")
    private final Integer value9;

    private final transient String valueStr10;

    @SerializedName("value10")
    private final Integer value10;

    private final transient String valueStr11;

    @SerializedName("value11")
    private final Integer value11;

    private final transient String valueStr12;

    @SerializedName("value12")
    private final Integer value12;

    private final transient String valueStr13;

    @SerializedName("value13")
    private final Integer value13;

    private final transient String valueStr14;

    @SerializedName("value14")
    private final Integer value14;

    private final transient String valueStr15;

    @SerializedName("value15")
    private final Integer value15;

    private final transient String valueStr16;

    /**
     * Last integer field; hashCode adds its hash without a final multiplication by 31, so it
     * weighs least in the result.
     */
    @SerializedName("value16")
    private final Integer value16;

    // Buffers serialized in place of the plain strings
    @SerializedName("json")
    private final Tokens jsonBuffer;

    /**
     * Receives value_str in the constructor; equals and hashCode never look at it, so two items
     * that compare equal may still hold different buffer objects.
     */
    @SerializedName("value_str")
    private final Tokens valueStrBuffer;

    @SerializedName("value_str2")
    private final Tokens valueStr2Buffer;

    @SerializedName("value_str3")
    private final Tokens valueStr3Buffer;

    @SerializedName("value_str4")
    private final Tokens valueStr4Buffer;

    @SerializedName("value_str5")
    private final Tokens valueStr5Buffer;

    @SerializedName("value_str6")
    private final Tokens valueStr6Buffer;

    @SerializedName("value_str7")
    private final Tokens valueStr7Buffer;

    @SerializedName("value_str8")
    private final Tokens valueStr8Buffer;

    @SerializedName("value_str9")
    private final Tokens valueStr9Buffer;

    @SerializedName("value_str10")
    private final Tokens valueStr10Buffer;

    @SerializedName("value_str11")
    private final Tokens valueStr11Buffer;

    @SerializedName("value_str12")
    private final Tokens valueStr12Buffer;

    @SerializedName("value_str13")
    private final Tokens valueStr13Buffer;

    @SerializedName("value_str14")
    private final Tokens valueStr14Buffer;

    @SerializedName("value_str15")
    private final Tokens valueStr15Buffer;

    /**
     * Last buffer; it is filled from value_str16 and is independent of value16, which Gson
     * serializes on its own.
     */
    @SerializedName("value_str16")
    private final Tokens valueStr16Buffer;



    /**
     * Primary constructor that every other path reaches, either directly or through copy. It works
     * in three stages: check and store the key, store all 32 optional values as given, then build
     * the 17 buffers and fill each one from its string. Any argument but the key may be null.
     */
    public TypeDevNullItem(
            String key,
            String json,
            String value_str,
            Integer value,
            String value_str2,
            Integer value2,
            String value_str3,
            Integer value3,
            String value_str4,
            Integer value4,
            String value_str5,
            Integer value5,
            String value_str6,
            Integer value6,
            String value_str7,
            Integer value7,
            String value_str8,
            Integer value8,
            String value_str9,
            Integer value9,
            String value_str10,
            Integer value10,
            String value_str11,
            Integer value11,
            String value_str12,
            Integer value12,
            String value_str13,
            Integer value13,
            String value_str14,
            Integer value14,
            String value_str15,
            Integer value15,
            String value_str16,
            Integer value16) {
        super();
     // key is the only argument passed to Intrinsics.try__2; every other field may be null. hashCode
     // calls key.hashCode() without a null guard.
     Intrinsics.checkNotNullParameter(key, "key");
        // Stored only after the null check, so an item never exists with a null key; hashCode
        // depends on this because it calls key.hashCode() directly.
        this.key = key;

        // The optional values are stored without conversion or checks; a null here stays null and
        // reads as 0 in hashCode and as "null" in toString.
        this.json = json;
        this.valueStr = value_str;
        this.value = value;
        this.valueStr2 = value_str2;
        this.value2 = value2;
        this.valueStr3 = value_str3;
        this.value3 = value3;
        this.valueStr4 = value_str4;
        this.value4 = value4;
        this.valueStr5 = value_str5;
        this.value5 = value5;
        this.valueStr6 = value_str6;
        this.value6 = value6;
        this.valueStr7 = value_str7;
        this.value7 = value7;
        this.valueStr8 = value_str8;
        this.value8 = value8;
        this.valueStr9 = value_str9;
        this.value9 = value9;
        this.valueStr10 = value_str10;
        this.value10 = value10;
        this.valueStr11 = value_str11;
        this.value11 = value11;
        this.valueStr12 = value_str12;
        this.value12 = value12;
        this.valueStr13 = value_str13;
        this.value13 = value13;
        this.valueStr14 = value_str14;
        this.value14 = value14;
        this.valueStr15 = value_str15;
        this.value15 = value15;
        this.valueStr16 = value_str16;
        this.value16 = value16;
        // The json buffer gets 1024 as its createList argument, while each value_str buffer below
        // gets 256. Every item builds fresh buffers, so copies never share them.
        this.jsonBuffer= new Tokens(ListUtils2.createList(1024));
        this.valueStrBuffer = new Tokens(ListUtils2.createList(256));
        this.valueStr2Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr3Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr4Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr5Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr6Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr7Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr8Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr9Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr10Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr11Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr12Buffer = new Tokens(ListUtils2.createList(256));
        this.valueStr13Buffer =
                new Tokens(ListUtils2.createList(256));
        this.valueStr14Buffer =
                new Tokens(ListUtils2.createList(256));
        this.valueStr15Buffer =
                new Tokens(ListUtils2.createList(256));
        this.valueStr16Buffer =
                new Tokens(ListUtils2.createList(256));
        // Filling begins only after all buffers exist. Each buffer receives the exact string
        // stored in its transient twin, null included, so the serialized and in-memory copies
        // start from the same input. Within this class, this is the only place the buffers are
        // written.
        this.jsonBuffer.trySetValue(json);
        this.valueStrBuffer.trySetValue(value_str);
        this.valueStr2Buffer.trySetValue(value_str2);
        this.valueStr3Buffer.trySetValue(value_str3);
        this.valueStr4Buffer.trySetValue(value_str4);
        this.valueStr5Buffer.trySetValue(value_str5);
        this.valueStr6Buffer.trySetValue(value_str6);
        valueStr7Buffer.trySetValue(value_str7);
        valueStr8Buffer.trySetValue(value_str8);
        valueStr9Buffer.trySetValue(value_str9);
        valueStr10Buffer.trySetValue(value_str10);
        valueStr11Buffer.trySetValue(value_str11);
        valueStr12Buffer.trySetValue(value_str12);
        valueStr13Buffer.trySetValue(value_str13);
        valueStr14Buffer.trySetValue(value_str14);
        valueStr15Buffer.trySetValue(value_str15);
        valueStr16Buffer.trySetValue(value_str16);


    }

    // Constructor for default arguments: a set bit in the masks passes null for that argument
    public TypeDevNullItem(
            String key, String json,
            String varStr,
            Integer varInt,
            String varStr2,
            Integer varInt2,
            String varStr3,
            Integer varInt3,
            String varStr4,
            Integer varInt4,
            String varStr5,
            Integer varInt5,
            String varStr6,
            Integer varInt6,
            String varStr7,
            Integer varInt7,
            String valueStr8,
            Integer value8,
            String valueStr9,
            Integer value9,
            String valueStr10,
            Integer value10,
            String valueStr11,
            Integer value11,
            String valueStr12,
            Integer value12,
            String valueStr13,
            Integer value13,
            String valueStr14,
            Integer value14,
            String valueStr15,
            Integer value15,
            String valueStr16,
            Integer value16,
            int mask,
            int mask2,
            DefaultConstructorMarker marker){

        // Bits of mask, from 2 upward, cover json through value15 in declaration order, and bits 1
        // and 2 of mask2 cover valueStr16 and value16. Bit 1 of mask is never read, so the key is
        // always passed through. For example, mask = 6 and mask2 = 0 replace json (2) and varStr
        // (4) with null and keep every other argument.
        this(
                key,
                (mask & 2) != 0?(String)null:json,
                (mask & 4) != 0?(String)null:varStr,
                (mask & 8) != 0?(Integer)null:varInt,
                (mask & 16) != 0?(String)null:varStr2,
                (mask & 32) != 0?(Integer)null:varInt2,
                (mask & 64) != 0?(String)null:varStr3,
                (mask & 128) != 0?(Integer)null:varInt3,
                (mask & 256) != 0?(String)null:varStr4,
                (mask & 512) != 0?(Integer)null:varInt4,
                (mask & 1024) != 0?(String)null:varStr5,
                (mask & 2048) != 0?(Integer)null:varInt5,
                (mask & 4096) != 0?(String)null:varStr6,
                (mask & 8192) != 0?(Integer)null:varInt6,
                (mask & 16384) != 0?(String)null:varStr7,
                (mask & '耀') != 0?(Integer)null:varInt7,
                (mask & 65536) != 0?(String)null:valueStr8,
                (mask & 131072) != 0?(Integer)null:value8,
                (mask & 262144) != 0?(String)null:valueStr9,
                (mask & 524288) != 0?(Integer)null:value9,
                (mask & 1048576) != 0?(String)null:valueStr10,
                (mask & 2097152) != 0?(Integer)null:value10,
                (mask & 4194304) != 0?(String)null:valueStr11,
                (mask & 8388608) != 0?(Integer)null:value11,
                (mask & 16777216) != 0?(String)null:valueStr12,
                (mask & 33554432) != 0?(Integer)null:value12,
                (mask & 67108864) != 0?(String)null:valueStr13,
                (mask & 134217728) != 0?(Integer)null:value13,
                (mask & 268435456) != 0?(String)null:valueStr14,
                (mask & 536870912) != 0?(Integer)null:value14,
                (mask & 1073741824) != 0?(String)null:valueStr15,
                (mask & -2147483648) != 0?(Integer)null:value15,
                (mask2 & 1) != 0?(String)null:valueStr16,
                (mask2 & 2) != 0?(Integer)null:value16);
    }


    // A set bit in the masks takes that value from item instead of the argument
    public static TypeDevNullItem copyWithDefaults(TypeDevNullItem item,
                                    String key,
                                    String json,
                                    String valueStr,
                                    Integer value,
                                    String valueStr2,
                                    Integer value2,
                                    String valueStr3,
                                    Integer value3,
                                    String valueStr4,
                                    Integer value4,
                                    String valueStr5,
                                    Integer value5,
                                    String valueStr6,
                                    Integer value6,
                                    String valueStr7,
                                    Integer value7,
                                    String valueStr8,
                                    Integer value8,
                                    String valueStr9,
                                    Integer value9,
                                    String valueStr10,
                                    Integer value10,
                                    String valueStr11,
                                    Integer value11,
                                    String valueStr12,
                                    Integer value12,
                                    String valueStr13,
                                    Integer value13,
                                    String valueStr14,
                                    Integer value14,
                                    String valueStr15,
                                    Integer value15,
                                    String valueStr16,
                                    Integer value16,
                                    int mask,
                                 int mask2,
                                 Object marker){
        // Each set bit takes that field from item instead of the argument. For example, mask = 1 |
        // 8 and mask2 = 0 keep item's key and value and use the arguments for the rest. With every
        // bit set in both masks, the result equals item field by field.
        if ((mask & 1) != 0) {

            // Bit 1 is read here, unlike in the mask constructor, so the key can be inherited from
            // item.
            key = item.key;
        }

        if ((mask & 2) != 0) {

            json = item.json;
        }

        if ((mask & 4) != 0) {

            valueStr = item.valueStr;
        }

        if ((mask & 8) != 0) {
            value = item.value;
        }

        if ((mask & 16) != 0) {
            valueStr2 = item.valueStr2;
        }

        if (((mask & 32) != 0)) {
            value2 = item.value2;
        }

        if (((mask & 64) != 0)) {
            valueStr3 = item.valueStr3;
        }

        if ((mask & 128) != 0) {
            value3 = item.value3;
        }

        if ((mask & 256) != 0) {
            valueStr4 = item.valueStr4;
        }

        if ((mask & 512) != 0) {
            value4 = item.value4;
        }

        if ((mask & 1024) != 0) {
            valueStr5 = item.valueStr5;
        }

        if ((mask & 2048) != 0) {
            value5 = item.value5;
        }

        if ((mask & 4096) != 0) {
            valueStr6 = item.valueStr6;
        }

        if ((mask & 8192) != 0) {
            value6 = item.value6;
        }

        if ((mask & 16384) != 0) {
            valueStr7 = item.valueStr7;
        }

        if ((mask & '耀') != 0) {
            value7 = item.value7;
        }

        if ((mask & 65536) != 0) {
            valueStr8 = item.valueStr8;
        }

        if ((mask & 131072) != 0) {
            value8 = item.value8;
        }

        if ((mask & 262144) != 0) {
            valueStr9 = item.valueStr9;
        }

        if ((mask & 524288) != 0) {
            value9 = item.value9;
        }

        if ((mask & 1048576) != 0) {
            valueStr10 = item.valueStr10;
        }

        if ((mask & 2097152) != 0) {
            value10 = item.value10;
        }

        if ((mask & 4194304) != 0) {
            valueStr11 = item.valueStr11;
        }

        if ((mask & 8388608) != 0) {
            value11 = item.value11;
        }

        if ((mask & 16777216) != 0) {
            valueStr12 = item.valueStr12;
        }

        if ((mask & 33554432) != 0) {
            value12 = item.value12;
        }

        if ((mask & 67108864) != 0) {
            valueStr13 = item.valueStr13;
        }

        if ((mask & 134217728) != 0) {
            value13 = item.value13;
        }

        if ((mask & 268435456) != 0) {
            valueStr14 = item.valueStr14;
        }

        if ((mask & 536870912) != 0) {
            value14 = item.value14;
        }

        if ((mask & 1073741824) != 0) {
            valueStr15 = item.valueStr15;
        }

        // The negative constant is bit 31, the sign bit of an int, which covers value15. That uses
        // up all 32 bits of mask, so the last two fields need mask2.
        if ((mask & -2147483648) != 0) {
            value15 = item.value15;

        }

        // The second mask carries only bits 1 and 2; any higher bits in mask2 have no effect.
        if ((mask2 & 1) != 0) {
            valueStr16 = item.valueStr16;
        }

        if ((mask2 & 2) != 0) {
            value16 = item.value16;

        }


        // The merged values go through copy, so the key null check runs again. The new item gets
        // freshly built buffers from the chosen strings rather than item's buffers.
        return item.copy(key,
                json,
                valueStr,
                value,
                valueStr2,
                value2,
                valueStr3,
                value3,
                valueStr4,
                value4,
                valueStr5,
                value5,
                valueStr6,
                value6,
                valueStr7,
                value7,
                valueStr8,
                value8,
                valueStr9,
                value9,
                valueStr10,
                value10,
                valueStr11,
                value11,
                valueStr12,
                value12,
                valueStr13,
                value13,
                valueStr14,
                value14,
                valueStr15,
                value15,
                valueStr16,
                value16);
    }

    /**
     * The comparison covers the key, the sixteen transient strings and the sixteen integers; the
     * Tokens buffers are not compared. This matches the field set that hashCode uses, so equal
     * items hash equally.
     */
    @Override
    public boolean equals(Object other){
        // The same reference skips every field check and falls through to the final return true.
        if (this != other) {
            if (other instanceof TypeDevNullItem) {
                TypeDevNullItem
                        that = (TypeDevNullItem)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so a
                // null field matches only another null. The first mismatch returns false, and no
                // later field is checked.
                if (!Intrinsics.areEqual((Object)this.key, (Object)that.key)) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object)this.json, (Object)that.json)) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object)this.valueStr, (Object)that.valueStr)) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object)this.value, (Object)that.value)) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object)this.valueStr2, (Object)that.valueStr2)) {
                    return false;
            }

            if (!Intrinsics.areEqual((Object)this.value2, (Object)that.value2)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr3, (Object)that.valueStr3)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value3, (Object)that.value3)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr4, (Object)that.valueStr4)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value4, (Object)that.value4)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr5, (Object)that.valueStr5)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value5, (Object)that.value5)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr6, (Object)that.valueStr6)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value6, (Object)that.value6)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr7, (Object)that.valueStr7)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value7, (Object)that.value7)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr8, (Object)that.valueStr8)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value8, (Object)that.value8)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr9, (Object)that.valueStr9)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value9, (Object)that.value9)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr10, (Object)that.valueStr10)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value10, (Object)that.value10)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr11, (Object)that.valueStr11)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value11, (Object)that.value11)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr12, (Object)that.valueStr12)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value12, (Object)that.value12)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr13, (Object)that.valueStr13)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value13, (Object)that.value13)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr14, (Object)that.valueStr14)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value14, (Object)that.value14)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr15, (Object)that.valueStr15)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value15, (Object)that.value15)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.valueStr16, (Object)that.valueStr16)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object)this.value16, (Object)that.value16)) {
                return false;
            }


            }else{
                // null or any other type is never equal, which keeps equals symmetric for callers
                // that compare against unrelated payloads.
                return false;
            }
        }

        // Reached either by the same reference or after all 33 compared fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running sum is multiplied by 31, with null counting
        // as 0. For example, key "a" with every other field null gives 97, multiplied by 31
        // thirty-three times, wrapping on int overflow. The multiplication happens once here and
        // once on each of the next 32 lines.
        int result = this.key.hashCode() * 31;
        result = (result + (this.json == null ? 0 : this.json.hashCode())) * 31;
        result = (result + (this.valueStr == null ? 0 : this.valueStr.hashCode())) * 31;
        result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
        result = (result + (this.valueStr2 == null ? 0 : this.valueStr2.hashCode())) * 31;
        result = (result + (this.value2 == null ? 0 : this.value2.hashCode())) * 31;
        result = (result + (this.valueStr3 == null ? 0 : this.valueStr3.hashCode())) * 31;
        result = (result + (this.value3 == null ? 0 : this.value3.hashCode())) * 31;
        result = (result + (this.valueStr4 == null ? 0 : this.valueStr4.hashCode())) * 31;
        result = (result + (this.value4 == null ? 0 : this.value4.hashCode())) * 31;
        result = (result + (this.valueStr5 == null ? 0 : this.valueStr5.hashCode())) * 31;
        result = (result + (this.value5 == null ? 0 : this.value5.hashCode())) * 31;
        result = (result + (this.valueStr6 == null ? 0 : this.valueStr6.hashCode())) * 31;
        result = (result + (this.value6 == null ? 0 : this.value6.hashCode())) * 31;
        result = (result + (this.valueStr7 == null ? 0 : this.valueStr7.hashCode())) * 31;
        result = (result + (this.value7 == null ? 0 : this.value7.hashCode())) * 31;
        result = (result + (this.valueStr8 == null ? 0 : this.valueStr8.hashCode())) * 31;
        result = (result + (this.value8 == null ? 0 : this.value8.hashCode())) * 31;
        result = (result + (this.valueStr9 == null ? 0 : this.valueStr9.hashCode())) * 31;
        result = (result + (this.value9 == null ? 0 : this.value9.hashCode())) * 31;
        result = (result + (this.valueStr10 == null ? 0 : this.valueStr10.hashCode())) * 31;
        result = (result + (this.value10 == null ? 0 : this.value10.hashCode())) * 31;
        result = (result + (this.valueStr11 == null ? 0 : this.valueStr11.hashCode())) * 31;
        result = (result + (this.value11 == null ? 0 : this.value11.hashCode())) * 31;
        result = (result + (this.valueStr12 == null ? 0 : this.valueStr12.hashCode())) * 31;
        result = (result + (this.value12 == null ? 0 : this.value12.hashCode())) * 31;
        result = (result + (this.valueStr13 == null ? 0 : this.valueStr13.hashCode())) * 31;
        result = (result + (this.value13 == null ? 0 : this.value13.hashCode())) * 31;
        result = (result + (this.valueStr14 == null ? 0 : this.valueStr14.hashCode())) * 31;
        result = (result + (this.value14 == null ? 0 : this.value14.hashCode())) * 31;
        result = (result + (this.valueStr15 == null ? 0 : this.valueStr15.hashCode())) * 31;
        result = (result + (this.value15 == null ? 0 : this.value15.hashCode())) * 31;
        result = (result + (this.valueStr16 == null ? 0 : this.valueStr16.hashCode())) * 31;
        // The last field is added without a final multiplication, so changing only value16 by one
        // moves the hash by exactly the difference of its hash codes.
        return result + (this.value16 != null ? this.value16.hashCode() : 0);
    }

    /**
     * Builds a new item from the given values only; nothing is read from this instance, so callers
     * must pass every field they want to keep. copyWithDefaults fills in the unchanged fields
     * before calling here.
     */
    public final TypeDevNullItem copy(
            String key,
            String json,
            String valueStr,
            Integer value,
            String valueStr2,
            Integer value2,
            String valueStr3,
            Integer value3,
            String valueStr4,
            Integer value4,
            String valueStr5,
            Integer value5,
            String valueStr6,
            Integer value6,
            String valueStr7,
            Integer value7,
            String valueStr8,
            Integer value8,
            String valueStr9,
            Integer value9,
            String valueStr10,
            Integer value10,
            String valueStr11,
            Integer value11,
            String valueStr12,
            Integer value12,
            String valueStr13,
            Integer value13,
            String valueStr14,
            Integer value14,
            String valueStr15,
            Integer value15,
            String valueStr16,
            Integer value16){
        // Checked here as well as in the constructor, so a null key fails before any construction
        // work.
        Intrinsics.checkNotNullParameter(key, "key");
        // Going through the primary constructor rebuilds all 17 buffers from the string arguments
        // instead of sharing this item's buffers.
        return new TypeDevNullItem(key,
                json,
                valueStr,
                value,
                valueStr2,
                value2,
                valueStr3,
                value3,
                valueStr4,
                value4,
                valueStr5,
                value5,
                valueStr6,
                value6,
                valueStr7,
                value7,
                valueStr8,
                value8,
                valueStr9,
                value9,
                valueStr10,
                value10,
                valueStr11,
                value11,
                valueStr12,
                value12,
                valueStr13,
                value13,
                valueStr14,
                value14,
                valueStr15,
                value15,
                valueStr16,
                value16);
    }

    /**
     * Lists the same 33 fields that equals and hashCode use, in declaration order; buffer contents
     * never appear, and null fields print as "null" through string concatenation.
     */
    @Override
    public String toString() {
        // The fields are read into locals first and then joined in a single concatenation; the
        // output matches reading the fields directly.
        String key = this.key;
        String json = this.json;
        String valueStr = this.valueStr;
        Integer value = this.value;
        String valueStr2 = this.valueStr2;
        Integer value2 = this.value2;
        String valueStr3 = this.valueStr3;
        Integer value3 = this.value3;
        String valueStr4 = this.valueStr4;
        Integer value4 = this.value4;
        String valueStr5 = this.valueStr5;
        Integer value5 = this.value5;
        String valueStr6 = this.valueStr6;
        Integer value6 = this.value6;
        String valueStr7 = this.valueStr7;
        Integer value7 = this.value7;
        String valueStr8 = this.valueStr8;
        Integer value8 = this.value8;
        String valueStr9 = this.valueStr9;
        Integer value9 = this.value9;
        String valueStr10 = this.valueStr10;
        Integer value10 = this.value10;
        String valueStr11 = this.valueStr11;
        Integer value11 = this.value11;
        String valueStr12 = this.valueStr12;
        Integer value12 = this.value12;
        String valueStr13 = this.valueStr13;
        Integer value13 = this.value13;
        String valueStr14 = this.valueStr14;
        Integer value14 = this.value14;
        String valueStr15 = this.valueStr15;
        Integer value15 = this.value15;
        String valueStr16 = this.valueStr16;
        Integer value16 = this.value16;

        // Output has the form "TypeDevNullItem(key=k, json=null, ...)". Strings print without
        // quotes, so an empty string and a missing separator between fields can't be told apart.
        return "TypeDevNullItem(key=" + key +
                ", json=" + json +
                ", valueStr=" + valueStr +
                ", value=" + value +
                ", valueStr2=" + valueStr2
                + ", value2=" + value2 +
                ", valueStr3=" + valueStr3
                + ", value3=" + value3
                + ", valueStr4=" + valueStr4
                + ", value4=" + value4
                + ", valueStr5=" + valueStr5
                + ", value5=" + value5
                + ", valueStr6=" + valueStr6
                + ", value6=" + value6
                + ", valueStr7=" + valueStr7
                + ", value7=" + value7
                + ", valueStr8=" + valueStr8
                + ", value8=" + value8
                + ", valueStr9=" + valueStr9
                + ", value9=" + value9
                + ", valueStr10=" + valueStr10
                + ", value10=" + value10
                + ", valueStr11=" + valueStr11
                + ", value11=" + value11
                + ", valueStr12=" + valueStr12
                + ", value12=" + value12
                + ", valueStr13=" + valueStr13
                + ", value13=" + value13
                + ", valueStr14=" + valueStr14
                + ", value14=" + value14
                +
                ", valueStr15=" + valueStr15
                + ", value15=" + value15
                +
                ", valueStr16=" + valueStr16
                + ", value16=" + value16
               + ")";
    }


}
