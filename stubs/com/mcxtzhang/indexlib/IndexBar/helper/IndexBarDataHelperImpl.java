// Stand-in for SuspensionIndexBar's com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl: spelling, letters and order of the rows.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.text.Normalizer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The library spells Chinese names with its own pinyin table; neither the JDK nor the support
 * library has one. Here a row's spelling is the Latin form of its target: Android's ICU
 * transliterator ("Han-Latin", API 29+) where the platform has it, else the target with its
 * accents stripped. The index letter is the spelling's first letter if it is A-Z, else "#".
 */
public class IndexBarDataHelperImpl {

    private static Object transliterator;
    private static boolean transliteratorTried;

    /** The target in upper-case Latin letters without spaces ("张三" gives "ZHANGSAN" where Han-Latin exists). */
    public static String toLatin(String text) {
        if (text == null) {
            return "";
        }
        String latin = null;
        try {
            synchronized (IndexBarDataHelperImpl.class) {
                if (!transliteratorTried) {
                    transliteratorTried = true;
                    transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
            }
            if (transliterator != null) {
                latin = ((android.icu.text.Transliterator) transliterator).transliterate(text);
            }
        } catch (Throwable noIcu) {
            // Older platforms: fall back to the accent-stripped text below.
            latin = null;
        }
        if (latin == null) {
            latin = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        }
        return latin.replaceAll("\\s+", "").toUpperCase(Locale.US);
    }

    /** Fills in the spelling and the index letter of each row that wants one. */
    public void convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = toLatin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
    }

    /**
     * Rows that keep their own tag come first in their order, then A-Z by spelling, then "#".
     * The sort is stable, so equal spellings keep their order.
     */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                int byRank = Integer.compare(rank(lhs), rank(rhs));
                if (byRank != 0 || rank(lhs) == 0) {
                    return byRank;
                }
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
    }

    private static int rank(BaseIndexPinyinBean bean) {
        if (!bean.isNeedToPinyin()) {
            return 0;
        }
        return "#".equals(bean.getBaseIndexTag()) ? 2 : 1;
    }

    /** The distinct tags of the (sorted) rows, in order. */
    public void getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDatas) {
        if (datas == null || indexDatas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
    }
}
