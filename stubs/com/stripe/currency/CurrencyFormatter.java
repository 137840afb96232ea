// Stand-in for the payment SDK's currency formatter (not served by any registry here): formats an amount given in
// the currency's smallest unit with the device locale.
package com.stripe.currency;

import com.stripe.cots.common.CotsCollectionParameters;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class CurrencyFormatter {
    public String format(CotsCollectionParameters.Amount amount) {
        Currency currency = Currency.getInstance(amount.currency.toUpperCase());
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        return format.format(BigDecimal.valueOf(amount.value, currency.getDefaultFractionDigits()));
    }
}
