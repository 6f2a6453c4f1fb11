/*
 * Holds the options for one quick deposit sheet and lets them travel in a Parcel. writeToParcel
 * stores the four enums by name and fundsNeeded as a nullable value. The Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.jalvolia.financialplatformsdk.domain

import android.os.Parcel
import android.os.Parcelable

import com.jalvolia.financialplatformsdk.domain.models.ColorMode
import com.jalvolia.financialplatformsdk.domain.models.DKOperator
import com.jalvolia.financialplatformsdk.domain.models.DKProduct
import com.jalvolia.financialplatformsdk.domain.models.DepositFlowType

import kotlin.jvm.JvmStatic

/**
 * Java callers get overloads that omit fundsNeeded, then colorMode as well, which then defaults to
 * DARK.
 */
data class QuickDepositConfig @JvmOverloads constructor(
    val product: DKProduct,
    val depositFlowType: DepositFlowType,
    val colorMode: ColorMode = ColorMode.DARK,
    val operator: DKOperator,
    val fundsNeeded: Double? = null
): Parcelable {
    /**
     * valueOf throws when a stored name matches no constant, so renaming a constant breaks reading
     * parcels written before the rename.
     */
    constructor(parcel: Parcel) : this(
        product = DKProduct.valueOf(parcel.readString()!!),
        depositFlowType = DepositFlowType.valueOf(parcel.readString()!!),
        colorMode = ColorMode.valueOf(parcel.readString()!!),
        operator = DKOperator.valueOf(parcel.readString()!!),
        fundsNeeded = parcel.readValue(Double::class.java.classLoader) as? Double
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product.name)
        parcel.writeString(depositFlowType.name)
        parcel.writeString(colorMode.name)
        parcel.writeString(operator.name)
        // writeValue also records null, so readValue returns null and the safe cast keeps
        // fundsNeeded null.
        parcel.writeValue(fundsNeeded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickDepositConfig> {
        @JvmStatic
        override fun createFromParcel(parcel: Parcel): QuickDepositConfig {
            return QuickDepositConfig(parcel)
        }

        @JvmStatic
        override fun newArray(size: Int): Array<QuickDepositConfig?> {
            return arrayOfNulls(size)
        }
    }
}
