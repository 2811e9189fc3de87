/*
 * Immutable holder for ten string parts, with default-argument constructors that fill unspecified
 * parts with empty strings. It has getters for the first four parts and compares all ten parts
 * field by field in equals and hashCode.
 */
package app.sign;

import app.crash.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestParams {

    public final String part1;

    public final String part2;

    public final String part3;

    public final String part4;

    public final String part6;

    public final String part5;

    public final String part7;

    public final String part9;

    public final String part8;

    public final String part10;

    public RequestParams() {
        // Mask 1023 has all ten low bits set, so every part becomes an empty string and none of
        // the null arguments is stored.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    // Each set bit in the mask replaces the matching argument with an empty string
    public RequestParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, DefaultConstructorMarker marker) {
        // Bit value 2^k selects argument k+1; for example, 16 maps to str5. The marker argument is
        // not read.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7, (i & 128) != 0 ? "" : str8, (i & 256) != 0 ? "" : str9, (i & 512) != 0 ? "" : str10);
    }

    public RequestParams(String part1, String part2, String part3, String part4) {
        // 1008 is 1023 minus 15, so the four given parts are kept as passed and parts five to ten
        // become empty strings.
        this(part1, part2, part3, part4, null, null, null, null, null, null, 1008, null);
    }

    public final String getClientKey() {
        return this.part3;
    }

    public final String getSecretKey() {
        return this.part4;
    }

    /**
     * Stores every argument as given, with no check; hashCode calls hashCode on each part, so all
     * ten must be non-null before an instance is hashed.
     */
    public RequestParams(String part1, final String part2, final String part3, final String part4, final String part5, final String part6, final String part7, final String part8, final String part9, final String part10) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
    }

    public final String getAppId() {
        return this.part1;
    }

    public final String getSecret() {
        return this.part2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestParams)) {
            return false;
        }
        RequestParams rhs = (RequestParams) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so two
        // instances match only when all ten parts match pairwise.
        if (!Intrinsics.areEqual(this.part1, rhs.part1) || !Intrinsics.areEqual(this.part2, rhs.part2) || !Intrinsics.areEqual(this.part3, rhs.part3) || !Intrinsics.areEqual(this.part4, rhs.part4) || !Intrinsics.areEqual(this.part5, rhs.part5) || !Intrinsics.areEqual(this.part6, rhs.part6) || !Intrinsics.areEqual(this.part7, rhs.part7) || !Intrinsics.areEqual(this.part8, rhs.part8) || !Intrinsics.areEqual(this.part9, rhs.part9) || !Intrinsics.areEqual(this.part10, rhs.part10)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual polynomial hash with multiplier 31 over parts one to ten in order. Equal
        // instances with non-null parts therefore hash alike.
        return (((((((((((((((((this.part1.hashCode() * 31) + this.part2.hashCode()) * 31) + this.part3.hashCode()) * 31) + this.part4.hashCode()) * 31) + this.part5.hashCode()) * 31) + this.part6.hashCode()) * 31) + this.part7.hashCode()) * 31) + this.part8.hashCode()) * 31) + this.part9.hashCode()) * 31) + this.part10.hashCode();
    }

    public String toString() {
        // Builds the text by putting a decoded label before each part and closing with a
        // parenthesis.
        return StringDecoder.decode("") + this.part1 + StringDecoder.decode("") + this.part2 + StringDecoder.decode("") + this.part3 + StringDecoder.decode("") + this.part4 + StringDecoder.decode("") + this.part5 + StringDecoder.decode("") + this.part6 + StringDecoder.decode("") + this.part7 + StringDecoder.decode("") + this.part8 + StringDecoder.decode("") + this.part9 + StringDecoder.decode("") + this.part10 + ")";
    }
}
