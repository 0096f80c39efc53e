/*
 * Describes a JSON shape for Gson: a grade object read as a string-to-string map, and a versions
 * object whose numbered keys carry lists, nested objects or strings. VersionsBean and its two
 * nested classes bind each numeric JSON key to a named field through @SerializedName, so only the
 * listed keys are kept and the rest are dropped during parsing. Gson sets the fields directly by
 * reflection, so the setters are for callers rather than for parsing, and none of them check
 * values.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CustomizedConditionBean {

    /**
     * Any key set survives here, because a Map takes whatever keys the JSON object has, unlike
     * VersionsBean, which keeps only its listed keys.
     */
    private Map<String,String> grade;
    /**
     * Null when the JSON has no versions key or it is null.
     */
    private VersionsBean versions;

    /**
     * Returns the stored map itself; edits through it change this bean.
     */
    public Map<String,String> getGrade() {
        return grade;
    }

    public VersionsBean getVersions() {
        return versions;
    }

    public void setGrade(Map<String,String> grade) {
        this.grade = grade;
    }

    public void setVersions(VersionsBean versions) {
        this.versions = versions;
    }

    /**
     * Fields are bound to the numeric JSON keys via @SerializedName.
     */
    public static class VersionsBean {

        /**
         * Key "0" must hold a JSON array of strings; an object or plain string under this key
         * makes Gson fail with a syntax error instead of leaving the field null.
         */
        @SerializedName("0")
        private List<String> list0;
        /**
         * Keys "1" and "3" have no field, so Gson skips them; only "0" and "2" are read as lists.
         */
        @SerializedName("2")
        private List<String> list2;
        /**
         * Keys "4" and "5" are objects rather than lists, each mapped to its own class with its
         * own key set.
         */
        @SerializedName("4")
        private Part4Bean bean4;
        @SerializedName("5")
        private Item5Bean bean5;

        /**
         * Returns null if key "0" was absent; an empty JSON array gives an empty list instead.
         */
        public List<String> getList0() {
            return list0;
        }

        public List<String> getList2() {
            return list2;
        }

        public Part4Bean getBean4() {
            return bean4;
        }

        public Item5Bean getBean5() {
            return bean5;
        }

        public void setList0(List<String> list0) {
            this.list0 = list0;
        }

        public void setList2(List<String> list2) {
            this.list2 = list2;
        }

        public void setBean4(Part4Bean bean4) {
            this.bean4 = bean4;
        }

        public void setBean5(Item5Bean bean5) {
            this.bean5 = bean5;
        }

        /**
         * Keeps 13 of the numbered keys, 0, 1, 2, 3, 7, 9, 10, 12, 15, 16, 18, 19 and 21; a JSON
         * object with key "4" in it, for example, parses without error and that value is lost.
         */
        public static class Item5Bean {
            /**
             * The Java name item0 is free to change; the JSON key comes only from the annotation,
             * so editing the annotation string is what changes which key is read and written.
             */
            @SerializedName("0")
            private String item0;
            @SerializedName("1")
            private String item1;
            @SerializedName("2")
            private String item2;
            @SerializedName("3")
            private String item3;
            @SerializedName("7")
            private String item7;
            @SerializedName("9")
            private String item9;
            @SerializedName("10")
            private String item10;
            @SerializedName("12")
            private String item12;
            @SerializedName("15")
            private String item15;
            @SerializedName("16")
            private String item16;
            @SerializedName("18")
            private String item18;
            @SerializedName("19")
            private String item19;
            @SerializedName("21")
            private String item21;

            public String getItem0() {
                return item0;
            }

            public String getItem1() {
                return item1;
            }

            public String getItem2() {
                return item2;
            }

            public String getItem3() {
                return item3;
            }

            public String getItem7() {
                return item7;
            }

            public String getItem9() {
                return item9;
            }

            public String getItem10() {
                return item10;
            }

            public String getItem12() {
                return item12;
            }

            public String getItem15() {
                return item15;
            }

            public String getItem16() {
                return item16;
            }

            public String getItem18() {
                return item18;
            }

            public String getItem19() {
                return item19;
            }

            public String getItem21() {
                return item21;
            }

            /**
             * A value set here is written under key "0" when Gson serializes the bean, and a null
             * is left out under Gson's default settings.
             */
            public void setItem0(String item0) {
                this.item0 = item0;
            }

            public void setItem1(String item1) {
                this.item1 = item1;
            }

            public void setItem2(String item2) {
                this.item2 = item2;
            }

            public void setItem3(String item3) {
                this.item3 = item3;
            }

            public void setItem7(String item7) {
                this.item7 = item7;
            }

            public void setItem9(String item9) {
                this.item9 = item9;
            }

            public void setItem10(String item10) {
                this.item10 = item10;
            }

            public void setItem12(String item12) {
                this.item12 = item12;
            }

            public void setItem15(String item15) {
                this.item15 = item15;
            }

            public void setItem16(String item16) {
                this.item16 = item16;
            }

            public void setItem18(String item18) {
                this.item18 = item18;
            }

            public void setItem19(String item19) {
                this.item19 = item19;
            }

            public void setItem21(String item21) {
                this.item21 = item21;
            }
        }

        /**
         * Keeps 14 keys, 1, 2, 3, 4, 6, 7, 8, 12, 13, 14, 16, 17, 20 and 21; this set differs from
         * Item5Bean's, so the two classes cannot be swapped even though both hold only strings.
         */
        public static class Part4Bean {
            /**
             * A JSON number under this key is still accepted, since Gson's string reading takes
             * numbers as their text; an object or array here fails the whole parse.
             */
            @SerializedName("1")
            private String part1;
            @SerializedName("2")
            private String part2;
            @SerializedName("3")
            private String part3;
            @SerializedName("4")
            private String part4;
            @SerializedName("6")
            private String part6;
            @SerializedName("7")
            private String part7;
            @SerializedName("8")
            private String part8;
            @SerializedName("12")
            private String part12;
            @SerializedName("13")
            private String part13;
            @SerializedName("14")
            private String part14;
            @SerializedName("16")
            private String part16;
            @SerializedName("17")
            private String part17;
            @SerializedName("20")
            private String part20;
            @SerializedName("21")
            private String part21;

            /**
             * Getters and setters are ordered by the text of the number, so 12 follows 1; order
             * has no effect on parsing.
             */
            public String getPart1() {
                return part1;
            }

            public String getPart12() {
                return part12;
            }

            public String getPart13() {
                return part13;
            }

            public String getPart14() {
                return part14;
            }

            public String getPart16() {
                return part16;
            }

            public String getPart17() {
                return part17;
            }

            public String getPart2() {
                return part2;
            }

            public String getPart20() {
                return part20;
            }

            public String getPart21() {
                return part21;
            }

            public String getPart3() {
                return part3;
            }

            public String getPart4() {
                return part4;
            }

            public String getPart6() {
                return part6;
            }

            public String getPart7() {
                return part7;
            }

            public String getPart8() {
                return part8;
            }

            public void setPart1(String part1) {
                this.part1 = part1;
            }

            public void setPart12(String part12) {
                this.part12 = part12;
            }

            public void setPart13(String part13) {
                this.part13 = part13;
            }

            public void setPart14(String part14) {
                this.part14 = part14;
            }

            public void setPart16(String part16) {
                this.part16 = part16;
            }

            public void setPart17(String part17) {
                this.part17 = part17;
            }

            public void setPart2(String part2) {
                this.part2 = part2;
            }

            public void setPart20(String part20) {
                this.part20 = part20;
            }

            public void setPart21(String part21) {
                this.part21 = part21;
            }

            public void setPart3(String part3) {
                this.part3 = part3;
            }

            public void setPart4(String part4) {
                this.part4 = part4;
            }

            public void setPart6(String part6) {
                this.part6 = part6;
            }

            public void setPart7(String part7) {
                this.part7 = part7;
            }

            public void setPart8(String part8) {
                this.part8 = part8;
            }
        }
    }
}
