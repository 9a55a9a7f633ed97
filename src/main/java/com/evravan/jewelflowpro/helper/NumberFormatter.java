/*
 * Turns numeric strings and doubles into display text: fixed-decimal numbers, grouped amounts with
 * a currency symbol, and the symbol itself. The currency symbol comes from the locale of the
 * currency selected in SingletonClass. Each formatter returns "-" when parsing or formatting
 * throws. The money methods that convert an amount first pass it through Currency.calculateAmount.
 */
package com.evravan.jewelflowpro.helper;

import com.evravan.jewelflowpro.models.Currency;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatter {

	/**
	 * Null or empty input returns "" without parsing. decimal_digit "0" to "4" picks that many
	 * fixed decimals, and any other value, including "5", gives three. For example, "3.14159" with
	 * "1" gives "3.1".
	 */
	public static String decimalFormat(final String val_non_format, String decimal_digit){

        String result = "";

        if(val_non_format != null && !val_non_format.isEmpty()){

            String val_non_format_trim = val_non_format.trim();

            val_non_format_trim = Common.init().getNumericString(val_non_format_trim);

            try {

                // This call sits inside the try, so a null decimal_digit or an unparsable number
                // both end up as "-".
                if(decimal_digit.equalsIgnoreCase("0")){
                    // DecimalFormat built from a pattern uses the default locale's symbols, so the
                    // decimal separator can be a comma on some devices.
                    DecimalFormat df = new DecimalFormat("#0");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
                else if(decimal_digit.equalsIgnoreCase("1")){
                    DecimalFormat df = new DecimalFormat("#0.0");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
                else if(decimal_digit.equalsIgnoreCase("2")){
                    DecimalFormat df = new DecimalFormat("#0.00");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
                else if(decimal_digit.equalsIgnoreCase("3")){
                    DecimalFormat df = new DecimalFormat("#0.000");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
                else if(decimal_digit.equalsIgnoreCase("4")){
                    DecimalFormat df = new DecimalFormat("#0.0000");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
                else {
                    DecimalFormat df = new DecimalFormat("#0.000");
                    result = df.format(Double.parseDouble(val_non_format_trim));
                }
            }catch (Exception e){
                e.printStackTrace();
                result = "-";
            }
        }

        return result;
    }

    /**
     * The same digit rule as the String overload, without the empty check. Here a null
     * decimal_digit is the only case that returns "-".
     */
    public static String decimalFormat(final double val_non_format, String decimal_digit){

	    String result;

        try {

            if(decimal_digit.equalsIgnoreCase("0")){
                DecimalFormat df = new DecimalFormat("#0");
                result = df.format(val_non_format);
            }
            else if(decimal_digit.equalsIgnoreCase("1")){
                DecimalFormat df = new DecimalFormat("#0.0");
                result = df.format(val_non_format);
            }
            else if(decimal_digit.equalsIgnoreCase("2")){
                DecimalFormat df = new DecimalFormat("#0.00");
                result = df.format(val_non_format);
            }
            else if(decimal_digit.equalsIgnoreCase("3")){
                DecimalFormat df = new DecimalFormat("#0.000");
                result = df.format(val_non_format);
            }
            else if(decimal_digit.equalsIgnoreCase("4")){
                DecimalFormat df = new DecimalFormat("#0.0000");
                result = df.format(val_non_format);
            }
            else {
                DecimalFormat df = new DecimalFormat("#0.000");
                result = df.format(val_non_format);
            }
        }catch (Exception e){
            e.printStackTrace();
            result = "-";
        }

	    return result;

    }


    /**
     * The amount is rounded to a whole number before conversion.
     */
    public static String convertAndFormatMoney(String totalCost) {

        totalCost = Common.init().getNumericString(totalCost);

        String formatMoneyInr = "";

        if(totalCost != null && !totalCost.isEmpty()) {

            totalCost = totalCost.trim();


            try {
                // DecimalFormat uses only the last grouping interval in a pattern, so this groups
                // by threes: 1234567 prints as "1,234,567".
                DecimalFormat formatInr = new DecimalFormat("#,##,##,##,###");
                // The symbol and the number are joined with one space.
                formatMoneyInr = getCurrencySymbol() + " " + formatInr.format(Currency.calculateAmount(Math.round(Double.parseDouble(totalCost))));
            }catch (Exception ex){
                ex.printStackTrace();
                formatMoneyInr = "-";
            }
        }

        return formatMoneyInr;

    }

    /**
     * Same as the String overload but takes a double, so there is no empty-input case.
     */
    public static String convertAndFormatMoney(double cost) {

        String formatMoneyInr = "";

        try {

            DecimalFormat formatInr = new DecimalFormat("#,##,##,##,###");
            formatMoneyInr = getCurrencySymbol() + " " + formatInr.format(Currency.calculateAmount(Math.round(cost)));
        }catch (Exception ex){
            ex.printStackTrace();
            formatMoneyInr = "-";
        }


        return formatMoneyInr;

    }

    /**
     * Keeps up to three fraction digits, with no rounding to whole units and no currency symbol.
     * Trailing zeros are dropped, so 1500.5 is written "1,500.5" before conversion.
     */
    public static String convertAndFormatMoneyNoRound(double totalCost) {

        DecimalFormat format;
        String formatMoneyInr = "";

        try {
            format = new DecimalFormat("#,##,##,##,###.###");
            formatMoneyInr = format.format(Currency.calculateAmount(totalCost));
        }catch (Exception ex){
            ex.printStackTrace();
            formatMoneyInr = "-";
        }

        return formatMoneyInr;

    }


    /**
     * Rounds and prefixes the symbol but skips Currency.calculateAmount. For example, 1234567.6
     * rounds to 1234568 and gives symbol + " 1,234,568".
     */
    public static String formatMoney( final double totalCost ) {
        DecimalFormat format;
        String formatMoneyInr = "";

        try {
            format = new DecimalFormat("#,##,##,##,###");
            formatMoneyInr = getCurrencySymbol() + " " + format.format(Math.round(totalCost));
        }catch (Exception ex){
            ex.printStackTrace();
            formatMoneyInr = "-";
        }


        return formatMoneyInr;

    }

    /**
     * The selected currency's locale is read as language_country and split on "_". The currency of
     * that country gives the symbol. An empty or null locale leaves the symbol as "".
     */
    public static String getCurrencySymbol(){

        String currency_symbol = "";
        if(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale != null &&
                !SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.isEmpty()) {
            currency_symbol = java.util.Currency.getInstance(new Locale(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.split("_")[0],
                    SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.split("_")[1])).getSymbol();
        }

        // The "Rs." and "US$" symbols returned for some locales are swapped for "₹" and "$".
        if(currency_symbol.equalsIgnoreCase("rs.") )
        {
            currency_symbol = "₹";
        }
        else if(currency_symbol.equalsIgnoreCase("us$"))
        {
            currency_symbol = "$";
        }

        return currency_symbol;
    }

}
