// Stand-in for the payment SDK's collection parameters (not served by any registry here): the amount to collect,
// handed to the simulator activity as a Parcelable extra.
package com.stripe.cots.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class CotsCollectionParameters implements Parcelable {
    public final Amount amount;

    public CotsCollectionParameters(Amount amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount.value);
        dest.writeString(amount.currency);
    }

    public static final Creator<CotsCollectionParameters> CREATOR = new Creator<CotsCollectionParameters>() {
        @Override
        public CotsCollectionParameters createFromParcel(Parcel source) {
            return new CotsCollectionParameters(new Amount(source.readLong(), source.readString()));
        }

        @Override
        public CotsCollectionParameters[] newArray(int size) {
            return new CotsCollectionParameters[size];
        }
    };

    /** An amount in the currency's smallest unit. */
    public static final class Amount {
        public final long value;
        public final String currency;

        public Amount(long value, String currency) {
            this.value = value;
            this.currency = currency;
        }
    }
}
