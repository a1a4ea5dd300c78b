/*
 * Assigns the page load kinds fixed wire numbers 0 to 3 for protobuf-lite, plus UNRECOGNIZED
 * holding -1.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PageLoadType implements Internal.EnumLite {
	DEFAULT_56(0),
	PAGE_LOAD_TYPE_NORMAL_JUMP(1),
	PAGE_LOAD_TYPE_REGRESSION(2),
	PAGE_LOAD_TYPE_BACKSTAGE(3),
	UNRECOGNIZED(-1);
	public static final int DEFAULT_56_VALUE = 0;
	public static final int PAGE_LOAD_TYPE_NORMAL_JUMP_VALUE = 1;
	public static final int PAGE_LOAD_TYPE_REGRESSION_VALUE = 2;
	public static final int PAGE_LOAD_TYPE_BACKSTAGE_VALUE = 3;
	public static final Internal.EnumLiteMap<PageLoadType> internalValueMap;
	public final int value;

	@Deprecated
	public static PageLoadType valueOf(int value) {
		return forNumber(value);
	}

	public static Internal.EnumLiteMap<PageLoadType> internalGetValueMap() {
		return internalValueMap;
	}

	/**
	 * Returns null, not UNRECOGNIZED, for any number outside 0 to 3, including -1; for example,
	 * forNumber(2) gives PAGE_LOAD_TYPE_REGRESSION.
	 */
	public static PageLoadType forNumber(int value) {
		PageLoadType result;
		switch (value) {
			case 0:
				result = DEFAULT_56;
				break;
			case 1:
				result = PAGE_LOAD_TYPE_NORMAL_JUMP;
				break;
			case 2:
				result = PAGE_LOAD_TYPE_REGRESSION;
				break;
			case 3:
				result = PAGE_LOAD_TYPE_BACKSTAGE;
				break;
			default:
				result = null;
		}

		return result;
	}

	private PageLoadType(int value) {
		this.value = value;
	}

	/**
	 * UNRECOGNIZED reports -1 here, a number that forNumber maps back to null.
	 */
	public final int getNumber() {
		return this.value;
	}

	static {
		// This is the lookup handed to the protobuf runtime; it delegates to forNumber, so unknown
		// numbers yield null here as well.
		internalValueMap = new Internal.EnumLiteMap<PageLoadType>() {
			public PageLoadType findValueByNumber(int number) {
				return PageLoadType.forNumber(number);
			}
		};
	}


}
