// Stand-in for the Easemob chat SDK 2 (not served): Chinese characters to pinyin, one token a
// character, through Android's ICU transliterator.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin instance = new HanziToPinyin();
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        for (int i = 0; i < input.length(); ) {
            int end = input.offsetByCodePoints(i, 1);
            tokens.add(new Token(transliterator.transliterate(input.substring(i, end)).trim()));
            i = end;
        }
        return tokens;
    }

    public static class Token {
        public final String target;

        Token(String target) {
            this.target = target;
        }
    }
}
