/*
 * Converts an amount using a rate from the currency list held in SingletonClass, which is shared
 * app-wide. Both overloads divide the amount by the chosen currency's parsed rate. They fall back
 * to a rate of 1 when the list is null, the index is past its end, or the rate parses to zero. One
 * overload takes the index as an argument; the other reads currencyIndexPosition from the same
 * singleton.
 */
package com.evravan.jewelflowpro.models;

import com.evravan.jewelflowpro.helper.SingletonClass;

public class Currency {
    public String id;
    public String currency;
    public String locale;
    public String rate;
    public String isDefault;

    /**
     * Example: rate "80" and amount 8000 give 8000 / 80 = 100. If the rate were "0", the rate
     * stays 1 and 8000 is returned unchanged. A rate string that does not parse makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static double calculateAmount(int currencyIndexPosition, double amount) {
        double rate = 1;

        if (SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() > currencyIndexPosition && Double.parseDouble(SingletonClass.getinstance().currencies.get(currencyIndexPosition).rate) != 0.0) {
            rate = Double.parseDouble(SingletonClass.getinstance().currencies.get(currencyIndexPosition).rate);
        }

        return amount / rate;
    }

    /**
     * Same rule as the other overload, but the index comes from the shared currencyIndexPosition,
     * so the result changes whenever that field changes.
     */
    public static double calculateAmount(double amount) {
        double rate = 1;

        if (SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() > SingletonClass.getinstance().currencyIndexPosition &&
                Double.parseDouble(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).rate) != 0.0) {
            rate = Double.parseDouble(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).rate);
        }

        return amount / rate;
    }
}
