package com.app.model

import com.google.gson.annotations.SerializedName

/** A card application (AID) that [SupportedTransactions] accepts, read from JSON. */
data class SupportedCombination(@SerializedName("aid") val aid: String)
