/*
 * Carries an auth step result as one of three parcelable kinds sharing a string value: a boolean
 * flag, a Country with an extra string, or a VkAuthState. Each subclass's serializeTo writes the
 * base value first and then its own fields, and its CREATOR reads a Parcel back in exactly that
 * order, so writing and reading must change together.
 */
package unnamed;

import com.vk.superapp.api.states.VkAuthState;

import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

public abstract class AuthResult4 extends Serializer.StreamParcelableAdapter {
	private final String value;

	/**
	 * The value is not checked and may be null; createFromParcel passes through whatever
	 * readString returns.
	 */
	private AuthResult4(String value) {
		this.value = value;
	}

	public AuthResult4(String value, DefaultConstructorMarker $constructor_marker) {
		this(value);
	}

	/**
	 * Writes only the shared value; every subclass calls this before its own fields, so the value
	 * always leads the stream.
	 */
	@Override
	public void serializeTo(Serializer s) throws IOException {
		Intrinsics.checkNotNullParameter(s, "s");
		s.writeString(this.value);
	}

	public final String getValue() {
		return this.value;
	}

	public static final class FlagResult extends AuthResult4 {
		public static final AuthResult4.FlagResult.FlagCreator CREATOR = new AuthResult4.FlagResult.FlagCreator((DefaultConstructorMarker)null);
		private final boolean flag;

		public FlagResult(String value, boolean flag) {
			super(value, (DefaultConstructorMarker)null);
			this.flag = flag;
		}

		@Override
		public void serializeTo(Serializer s) throws IOException {
			Intrinsics.checkNotNullParameter(s, "s");
			super.serializeTo(s);
			// The flag takes one byte, 1 for true and 0 for false; reading treats any nonzero byte
			// as true.
			s.writeByte((byte)(this.flag?1:0));
		}

		public final boolean isFlag() {
			return this.flag;
		}

		public static final class FlagCreator implements Parcelable.Creator<AuthResult4.FlagResult> {
			private FlagCreator() {
			}

			public FlagCreator(DefaultConstructorMarker $constructor_marker) {
				this();
			}

			@Override
			public AuthResult4.FlagResult[] newArray(int size) {
				// Returns an array of the given size with every slot null.
				return new AuthResult4.FlagResult[size];
			}

			@Override
			public AuthResult4.FlagResult createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// Reads in write order: the value string first, then the flag byte.
				return new AuthResult4.FlagResult(parcel.readString(), parcel.readByte() != (byte)0);
			}
		}
	}

	public static final class TokenResult extends AuthResult4 {
		public static final AuthResult4.TokenResult.TokenCreator CREATOR = new AuthResult4.TokenResult.TokenCreator((DefaultConstructorMarker)null);
		private final Country token;
		private final String extra;

		/**
		 * Neither token nor extra is checked here, unlike authState in AuthStateResult.
		 */
		public TokenResult(String value, Country token, String extra) {
			super(value, (DefaultConstructorMarker)null);
			this.token = token;
			this.extra = extra;
		}

		public final String getExtra() {
			return this.extra;
		}

		@Override
		public void serializeTo(Serializer s) throws IOException {
			Intrinsics.checkNotNullParameter(s, "s");
			super.serializeTo(s);
			// The order is value, then token, then extra; createFromParcel below reads the same
			// three in this order.
			s.writeParcelable(this.token);
			s.writeString(this.extra);
		}

		public final Country getToken() {
			return this.token;
		}

		public static final class TokenCreator implements Parcelable.Creator<AuthResult4.TokenResult> {
			private TokenCreator() {
			}

			public TokenCreator(DefaultConstructorMarker $constructor_marker) {
				this();
			}

			@Override
			public AuthResult4.TokenResult[] newArray(int size) {
				return new AuthResult4.TokenResult[size];
			}

			@Override
			public AuthResult4.TokenResult createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// Country's class loader lets the parcel rebuild the token; the second readString
				// is the extra.
				return new AuthResult4.TokenResult(parcel.readString(), (Country)parcel.readParcelable(Country.class.getClassLoader()), parcel.readString());
			}
		}
	}

	public static final class AuthStateResult extends AuthResult4 {
		public static final AuthResult4.AuthStateResult.AuthStateCreator CREATOR = new AuthResult4.AuthStateResult.AuthStateCreator((DefaultConstructorMarker)null);
		private final VkAuthState authState;

		public AuthStateResult(String value, VkAuthState authState) {
			super(value, (DefaultConstructorMarker)null);
			// Unlike the other two kinds, the auth state is required and null is rejected.
			Intrinsics.checkNotNullParameter(authState, "authState");
			this.authState = authState;
		}

		@Override
		public void serializeTo(Serializer s) throws IOException {
			Intrinsics.checkNotNullParameter(s, "s");
			super.serializeTo(s);
			s.writeParcelable(this.authState);
		}

		public final VkAuthState getAuthState() {
			return this.authState;
		}

		public static final class AuthStateCreator implements Parcelable.Creator<AuthResult4.AuthStateResult> {
			private AuthStateCreator() {
			}

			public AuthStateCreator(DefaultConstructorMarker $constructor_marker) {
				this();
			}

			@Override
			public AuthResult4.AuthStateResult[] newArray(int size) {
				return new AuthResult4.AuthStateResult[size];
			}

			@Override
			public AuthResult4.AuthStateResult createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				String value = parcel.readString();
				Parcelable authState = parcel.readParcelable(VkAuthState.class.getClassLoader());
				// A parcel holding no auth state fails here instead of building an object the
				// constructor would reject anyway.
				Intrinsics.checkNotNull(authState);
				return new AuthResult4.AuthStateResult(value, (VkAuthState)authState);
			}
		}
	}
}
