/*
 * Holds the countries parsed from a raw text resource in one shared static list, which
 * loadCountries fills and countries(), cache and items expose. Each line must split on single
 * spaces into exactly two parts, a region code and a numeric calling code. The name comes from
 * Locale's display name in the default locale, and the id is the entry's index in the list.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import obnenia.deletedphotos.recover.deleted.message.R;

/** A country and its calling code; the list loads once from res/raw/countries ("ISO code" lines). */
public class CountryCodeInfo {

    /** The loaded countries; cache and items are the same list. */
    public static final List<CountryCodeInfo> countries = new ArrayList<>();

    public static final List<CountryCodeInfo> cache = countries;

    public static final List<CountryCodeInfo> items = countries;

    public final int id;

    public final String name;

    public final String pinyin;

    public final String locale;

    public final int code;

    public CountryCodeInfo(int id, String name, String pinyin, String locale, int code) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.locale = locale;
        this.code = code;
    }

    public String getIsoCode() {
        return locale;
    }

    public static List<CountryCodeInfo> countries() {
        return countries;
    }

    /** Loads the list (names in the device language); what is loaded already stays. */
    public static synchronized void loadCountries(Context context, int mode) {
        // The emptiness check turns later calls into no-ops; synchronized stops two threads from
        // filling the list at once.
        if (!countries.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.countries)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(" ");
                // Blank lines or lines with extra spaces are skipped; for example "FR 33" yields
                // France with code 33.
                if (parts.length == 2) {
                    String name = new Locale("", parts[0]).getDisplayCountry();
                    countries.add(new CountryCodeInfo(countries.size(), name, "", parts[0], Integer.parseInt(parts[1])));
                }
            }
        } catch (IOException e) {
            // On a read error the entries added so far stay, and later calls will not reload if
            // any were added.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Gives, for example, "France +33".
        return name + " +" + code;
    }
}
