/*
 * Lazily created singleton that maps each source phrase to an array of translations indexed by the
 * Languages ordinal. $() returns the entry for the current language, or the phrase unchanged when
 * the map has no entry for it. The constructor checks that every entry has one string per
 * Languages constant and throws on first use if any does not. setLang and defaultLang change the
 * language held by the shared instance.
 */
package com.ralneria.simulatoritfull;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class $
{
    private Languages       lang;
    private Map<String, String[]> map;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private volatile static $ instance;

    private $()
    {
        lang = Languages.lnRu;
        map = new HashMap<>();
        // для каждой фразы: нужно указать перевод на все языки из Languages
        map.put("Симулятор Компьютерщика",               new String[]{"Симулятор Компьютерщика"});
        // every phrase must have a translation for each language
        boolean isOk = true;
        // Checks every entry before throwing, so a single run logs all phrases that lack
        // translations.
        for(Map.Entry entry: map.entrySet())
            if (((String[])entry.getValue()).length != Languages.values().length)
            {
                Log.e("translate", "not found translate: " + (String)entry.getKey());
                isOk = false;
            }
        if (!isOk)
            throw new RuntimeException("not found translate");
    }
    private static $ getInstance()
    {
        // Copies the field once so the common path needs only a single volatile read.
        $ localInstance = instance;
        if (localInstance == null)
        {
            synchronized ($.class)
            {
                // Reads the field again under the lock, because another thread may have created
                // the instance after the first check.
                localInstance = instance;
                if (localInstance == null)
                {
                    instance = localInstance = new $();
                }
            }
        }
        return localInstance;
    }
    public static String $(String phrase)
    {
        // A phrase not in the map is returned as given; for example "Avast" has no entry and comes
        // back as "Avast".
        String[] translations = getInstance().map.get(phrase);
        if (translations != null)
            if (getInstance().lang.ordinal() >= 0 && getInstance().lang.ordinal() < translations.length)
                phrase = translations[getInstance().lang.ordinal()];
        return phrase;
    }
    public static void defaultLang()
    {
        if (Locale.getDefault().getLanguage().equals("ru"))
            setLang(Languages.lnRu);
        else
            setLang(Languages.lnRu);
    }
    public static void setLang(Languages lang)
    {
        getInstance().lang = lang;
    }
}
