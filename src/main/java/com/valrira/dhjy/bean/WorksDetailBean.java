/*
 * Holds one JSON object after Gson deserializes it. The outer bean takes flat keys matched by
 * field name, and a nested UserBean takes a name and an avatar. SinglesBean takes up to 25 objects
 * whose keys run from "0_0" to "4_4". Each of those keys feeds its own cell class, and every cell
 * class has the same fields: seven strings, three string lists, a review object of four strings
 * and a stroke list. Cells whose key starts with 0, 2 or 3 give the stroke list a typed element
 * class, while those starting with 1 or 4 declare it List<?>. No method derives anything: every
 * getter returns the stored reference and every setter replaces it, so values are exactly what the
 * JSON held or what a setter last stored.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level target for Gson. The fields are private and carry no annotations, so under Gson's
 * default naming each JSON key must equal the field name exactly, underscores included. The class
 * has only the implicit no-argument constructor, so a key missing from the JSON leaves its field
 * at null or 0 instead of failing the parse. Keys with no matching field are skipped.
 */
public class WorksDetailBean {

    /**
     * Plain int, so Gson's int reading applies: a JSON 3 and a quoted "3" both end up as 3, while
     * a fractional or non-numeric value makes the whole parse fail. Nothing in this class checks
     * this value against which SinglesBean cells are present.
     */
    private int rows;
    /**
     * Read the same way as rows. For example, with rows 2 and cols 3 the bean still exposes all 25
     * cell getters, and every cell whose key the JSON omitted returns null. Callers that walk the
     * cells must bound their loops and null-check each result themselves.
     */
    private int cols;
    /**
     * Kept as one string exactly as received. No splitting, trimming or length check happens here,
     * so any expected match between its length and rows or cols has to be checked by the caller.
     */
    private String chars;
    /**
     * Raw text with no date parsing. A change in the JSON's format passes through unnoticed until
     * some caller parses it.
     */
    private String create_time;
    /**
     * A count held as a String. Gson's string reading keeps a JSON number's literal text, so 12
     * arrives as "12". Callers must parse it before doing arithmetic and must also handle null
     * when the key is absent.
     */
    private String praise_amount;
    /**
     * Int flag parsed like rows. An absent key gives 0, which callers cannot tell apart from an
     * explicit 0 in the JSON.
     */
    private int is_praised;
    /**
     * Identifier kept as a String. A numeric id such as 105 is stored as "105", and quoted values
     * keep any leading zeros, so equality must be by String.equals, not by number.
     */
    private String id;
    /**
     * Unlike is_praised and is_mine, this flag is a String, so checks must compare text; comparing
     * it to an int will not compile, and parsing it fails on null.
     */
    private String isdel;
    /**
     * String identifier compared as text, so "7" and "07" are different values here.
     */
    private String uid;
    /**
     * Raw text like create_time. The two timestamps are never compared or ordered in this class.
     */
    private String update_time;
    /**
     * Whatever string the JSON supplies is kept unchecked. An empty string and a missing key
     * (null) are two distinct states, and callers must handle both.
     */
    private String pic_url;
    /**
     * Stored unchecked as text, like pic_url; null when the key is absent.
     */
    private String qrcode_img;
    /**
     * Plain string, null when the key is absent or when the JSON value is null.
     */
    private String voice;
    /**
     * Int flag with the same parsing rules and zero default as is_praised.
     */
    private int is_mine;
    /**
     * Nested object parsed into UserBean. A JSON null or a missing key leaves this null, so a call
     * chain such as getUser().getName() needs a null check on the first step.
     */
    private UserBean user;
    /**
     * Score held as text: a JSON 88.5 is kept as "88.5". Numeric comparison needs
     * Double.parseDouble, which throws on null or on an empty string.
     */
    private String ai_points;
    /**
     * Text like ai_points. The two come from separate keys, and nothing here merges them or
     * prefers one over the other.
     */
    private String teacher_points;
    /**
     * Held as text; no range such as 0 to 100 is enforced in this class.
     */
    private String rate;
    /**
     * String with no parsing. If the JSON sends a number, Gson stores its literal text, so 42
     * becomes "42" and 42.0 becomes "42.0", which compare unequal as strings.
     */
    private String defeat;
    /**
     * Free text, null when absent. Gson has already unescaped any JSON escapes, so the text is
     * ready to show as it stands.
     */
    private String ai_comment;
    /**
     * Free text from its own key, separate from ai_comment; both may be null independently.
     */
    private String teacher_comment;
    /**
     * Display text, null when absent; nothing links it to the UserBean in user.
     */
    private String teacher_name;
    /**
     * Identifier text, compared as a string like uid.
     */
    private String teacher_uid;
    /**
     * Parsed from the JSON object under the singles key into SinglesBean. If that key is missing
     * or null, this field is null, so every cell lookup must null-check it first. A JSON array in
     * this position would make Gson fail, because the declared type expects an object.
     */
    private SinglesBean singles;

    /**
     * Returns the parsed value, or 0 if the key was absent or no setter ran.
     */
    public int getRows() {
        return rows;
    }

    /**
     * Overwrites only this field. cols and singles are not adjusted, so code that builds a bean by
     * hand must keep them consistent itself.
     */
    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Returns 0 when the key was absent, the same as an explicit 0.
     */
    public int getCols() {
        return cols;
    }

    /**
     * Replaces only the column count; cell data is untouched.
     */
    public void setCols(int cols) {
        this.cols = cols;
    }

    /**
     * Returns the stored string itself, which may be null.
     */
    public String getChars() {
        return chars;
    }

    /**
     * Accepts null and empty strings without complaint.
     */
    public void setChars(String chars) {
        this.chars = chars;
    }

    /**
     * The getter name keeps the underscore so it mirrors the field; Gson reads the field directly
     * and never calls this method.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns text, not a number; callers parse it themselves.
     */
    public String getPraise_amount() {
        return praise_amount;
    }

    public void setPraise_amount(String praise_amount) {
        this.praise_amount = praise_amount;
    }

    /**
     * Returns 0 both for a missing key and for an explicit 0.
     */
    public int getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    /**
     * Returns the identifier text as stored, null if absent.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns text, so it is not interchangeable with the int flags.
     */
    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getQrcode_img() {
        return qrcode_img;
    }

    public void setQrcode_img(String qrcode_img) {
        this.qrcode_img = qrcode_img;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getIs_mine() {
        return is_mine;
    }

    public void setIs_mine(int is_mine) {
        this.is_mine = is_mine;
    }

    /**
     * Returns the same UserBean instance held here, so changes made through it show up in this
     * bean.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the reference as given; passing null clears the nested data.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getAi_points() {
        return ai_points;
    }

    public void setAi_points(String ai_points) {
        this.ai_points = ai_points;
    }

    public String getTeacher_points() {
        return teacher_points;
    }

    public void setTeacher_points(String teacher_points) {
        this.teacher_points = teacher_points;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public String getAi_comment() {
        return ai_comment;
    }

    public void setAi_comment(String ai_comment) {
        this.ai_comment = ai_comment;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_uid() {
        return teacher_uid;
    }

    public void setTeacher_uid(String teacher_uid) {
        this.teacher_uid = teacher_uid;
    }

    /**
     * Returns the held SinglesBean, or null if the JSON had no singles object.
     */
    public SinglesBean getSingles() {
        return singles;
    }

    /**
     * Stores the reference as given, replacing all 25 cells at once.
     */
    public void setSingles(SinglesBean singles) {
        this.singles = singles;
    }

    /**
     * Static, so Gson can create it without an enclosing WorksDetailBean instance. It maps only
     * the name and avatar keys and skips any other keys in the nested object.
     */
    public static class UserBean {

        /**
         * Text, null when the key is absent.
         */
        private String name;
        /**
         * Kept as an unchecked string; empty and null are different cases.
         */
        private String avatar;

        /**
         * Returns the stored text, possibly null.
         */
        public String getName() {
            return name;
        }

        /**
         * Accepts any string, including null.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Per-character results, keyed by "row_col" grid position.
     */
    public static class SinglesBean {
        /**
         * Key "0_0" maps to cell00. A Java field cannot be named 0_0, so the annotation supplies
         * the key. Renaming the field is harmless, but editing the string changes which JSON key
         * fills it.
         */
        @SerializedName("0_0")
        private Cell00Bean cell00;
        /**
         * The digits before and after the underscore become the two digits of the field name, so
         * "0_1" lands in cell01.
         */
        @SerializedName("0_1")
        private Cell01Bean cell01;
        /**
         * Key "0_2" fills cell02. Gson rejects a class in which two fields declare the same JSON
         * name, so a new cell key must not reuse one already listed.
         */
        @SerializedName("0_2")
        private Cell02Bean cell02;
        /**
         * Key "0_3" fills cell03. If the JSON lacks this key, the field stays null and getCell03
         * returns null.
         */
        @SerializedName("0_3")
        private Cell03Bean cell03;
        /**
         * Key "0_4" fills cell04. A key such as "0_5" has no field anywhere in this class, so Gson
         * skips it and its data is lost.
         */
        @SerializedName("0_4")
        private Cell04Bean cell04;
        /**
         * Key "1_0" fills cell10. Cells whose key starts with 1 declare their stroke list as
         * List<?>, so their stroke elements come back as generic Gson values, not typed beans.
         */
        @SerializedName("1_0")
        private Cell10Bean cell10;
        /**
         * Key "1_1" fills cell11, another cell with an untyped stroke list.
         */
        @SerializedName("1_1")
        private Cell11Bean cell11;
        /**
         * Key "1_2" fills cell12. Its type differs from cell11's even though the fields match, so
         * the values cannot be swapped between fields.
         */
        @SerializedName("1_2")
        private Cell12Bean cell12;
        /**
         * Key "1_3" fills cell13.
         */
        @SerializedName("1_3")
        private Cell13Bean cell13;
        /**
         * Key "1_4" fills cell14, the last key starting with 1 that has a field.
         */
        @SerializedName("1_4")
        private Cell14Bean cell14;
        /**
         * Key "2_0" fills cell20. The remaining fields from "2_1" onward are declared after the
         * getters below; Gson maps by annotation regardless of declaration order.
         */
        @SerializedName("2_0")
        private Cell20Bean cell20;

        /**
         * The getters for keys "2_0" to "4_4" come before those fields are declared. Java lets a
         * method use a field declared later in the class, so this order changes nothing at run
         * time.
         */
        public Cell20Bean getCell20() {
            return cell20;
        }

        /**
         * Returns cell21, declared further down, or null when "2_1" was absent.
         */
        public Cell21Bean getCell21() {
            return cell21;
        }

        /**
         * Returns the "2_2" cell or null.
         */
        public Cell22Bean getCell22() {
            return cell22;
        }

        /**
         * Returns the "2_3" cell or null; for example, JSON holding only "0_0" and "2_3" makes
         * this and getCell00 the only non-null results.
         */
        public Cell23Bean getCell23() {
            return cell23;
        }

        /**
         * Returns the "2_4" cell or null.
         */
        public Cell24Bean getCell24() {
            return cell24;
        }

        /**
         * Returns the "3_0" cell, whose stroke list is typed like those of the cells keyed from 2.
         */
        public Cell30Bean getCell30() {
            return cell30;
        }

        /**
         * Returns the "3_1" cell or null.
         */
        public Cell31Bean getCell31() {
            return cell31;
        }

        /**
         * Returns the "3_2" cell or null.
         */
        public Cell32Bean getCell32() {
            return cell32;
        }

        /**
         * Returns the "3_3" cell or null.
         */
        public Cell33Bean getCell33() {
            return cell33;
        }

        /**
         * Returns the "3_4" cell or null.
         */
        public Cell34Bean getCell34() {
            return cell34;
        }

        /**
         * Returns the "4_0" cell. Like the cells keyed from 1, its stroke list is List<?>.
         */
        public Cell40Bean getCell40() {
            return cell40;
        }

        /**
         * Returns the "4_1" cell or null.
         */
        public Cell41Bean getCell41() {
            return cell41;
        }

        /**
         * Returns the "4_2" cell or null.
         */
        public Cell42Bean getCell42() {
            return cell42;
        }

        /**
         * Returns the "4_3" cell or null.
         */
        public Cell43Bean getCell43() {
            return cell43;
        }

        /**
         * Returns the "4_4" cell, the highest key with a field.
         */
        public Cell44Bean getCell44() {
            return cell44;
        }

        /**
         * Key "2_1" fills cell21. The fields from here down sit after the getters that read them,
         * which Java allows.
         */
        @SerializedName("2_1")
        private Cell21Bean cell21;
        /**
         * Key "2_2" fills cell22.
         */
        @SerializedName("2_2")
        private Cell22Bean cell22;
        /**
         * Key "2_3" fills cell23.
         */
        @SerializedName("2_3")
        private Cell23Bean cell23;
        /**
         * Key "2_4" fills cell24, closing the keys that start with 2.
         */
        @SerializedName("2_4")
        private Cell24Bean cell24;
        /**
         * Key "3_0" fills cell30; keys starting with 3 have typed stroke lists.
         */
        @SerializedName("3_0")
        private Cell30Bean cell30;
        /**
         * Key "3_1" fills cell31.
         */
        @SerializedName("3_1")
        private Cell31Bean cell31;
        /**
         * Key "3_2" fills cell32.
         */
        @SerializedName("3_2")
        private Cell32Bean cell32;
        /**
         * Key "3_3" fills cell33.
         */
        @SerializedName("3_3")
        private Cell33Bean cell33;
        /**
         * Key "3_4" fills cell34.
         */
        @SerializedName("3_4")
        private Cell34Bean cell34;
        /**
         * Key "4_0" fills cell40; keys starting with 4 again use List<?> for strokes.
         */
        @SerializedName("4_0")
        private Cell40Bean cell40;
        /**
         * Key "4_1" fills cell41.
         */
        @SerializedName("4_1")
        private Cell41Bean cell41;
        /**
         * Key "4_2" fills cell42.
         */
        @SerializedName("4_2")
        private Cell42Bean cell42;
        /**
         * Key "4_3" fills cell43.
         */
        @SerializedName("4_3")
        private Cell43Bean cell43;
        /**
         * Key "4_4" fills cell44. With 25 annotated fields, only two-digit keys whose digits are
         * each 0 to 4 are kept.
         */
        @SerializedName("4_4")
        private Cell44Bean cell44;

        /**
         * Returns the "0_1" cell or null. The getters are not in key order, so search by name
         * rather than position when editing.
         */
        public Cell01Bean getCell01() {
            return cell01;
        }

        public Cell02Bean getCell02() {
            return cell02;
        }

        public Cell03Bean getCell03() {
            return cell03;
        }

        public Cell04Bean getCell04() {
            return cell04;
        }

        public Cell10Bean getCell10() {
            return cell10;
        }

        public Cell11Bean getCell11() {
            return cell11;
        }

        public Cell12Bean getCell12() {
            return cell12;
        }

        public Cell13Bean getCell13() {
            return cell13;
        }

        public Cell14Bean getCell14() {
            return cell14;
        }

        /**
         * Returns the "0_0" cell. Each cell has its own getter and type, so code covering all
         * cells must call each getter separately.
         */
        public Cell00Bean getCell00() {
            return cell00;
        }

        /**
         * Stores the given cell as is, including null, which makes getCell00 report the key as
         * absent.
         */
        public void setCell00(Cell00Bean cell00) {
            this.cell00 = cell00;
        }

        /**
         * Replaces the "0_1" cell; no other cell is affected.
         */
        public void setCell01(Cell01Bean cell01) {
            this.cell01 = cell01;
        }

        public void setCell02(Cell02Bean cell02) {
            this.cell02 = cell02;
        }

        public void setCell03(Cell03Bean cell03) {
            this.cell03 = cell03;
        }

        public void setCell04(Cell04Bean cell04) {
            this.cell04 = cell04;
        }

        /**
         * Replaces the "1_0" cell.
         */
        public void setCell10(Cell10Bean cell10) {
            this.cell10 = cell10;
        }

        public void setCell11(Cell11Bean cell11) {
            this.cell11 = cell11;
        }

        public void setCell12(Cell12Bean cell12) {
            this.cell12 = cell12;
        }

        public void setCell13(Cell13Bean cell13) {
            this.cell13 = cell13;
        }

        public void setCell14(Cell14Bean cell14) {
            this.cell14 = cell14;
        }

        /**
         * Replaces the "2_0" cell.
         */
        public void setCell20(Cell20Bean cell20) {
            this.cell20 = cell20;
        }

        public void setCell21(Cell21Bean cell21) {
            this.cell21 = cell21;
        }

        public void setCell22(Cell22Bean cell22) {
            this.cell22 = cell22;
        }

        public void setCell23(Cell23Bean cell23) {
            this.cell23 = cell23;
        }

        public void setCell24(Cell24Bean cell24) {
            this.cell24 = cell24;
        }

        /**
         * Replaces the "3_0" cell.
         */
        public void setCell30(Cell30Bean cell30) {
            this.cell30 = cell30;
        }

        public void setCell31(Cell31Bean cell31) {
            this.cell31 = cell31;
        }

        public void setCell32(Cell32Bean cell32) {
            this.cell32 = cell32;
        }

        public void setCell33(Cell33Bean cell33) {
            this.cell33 = cell33;
        }

        public void setCell34(Cell34Bean cell34) {
            this.cell34 = cell34;
        }

        /**
         * Replaces the "4_0" cell.
         */
        public void setCell40(Cell40Bean cell40) {
            this.cell40 = cell40;
        }

        public void setCell41(Cell41Bean cell41) {
            this.cell41 = cell41;
        }

        public void setCell42(Cell42Bean cell42) {
            this.cell42 = cell42;
        }

        public void setCell43(Cell43Bean cell43) {
            this.cell43 = cell43;
        }

        /**
         * Replaces the "4_4" cell, the last setter in this class.
         */
        public void setCell44(Cell44Bean cell44) {
            this.cell44 = cell44;
        }

        /**
         * Filled from the "0_0" key. Its nested review and stroke classes are named without a cell
         * prefix, unlike those of every other cell, so an unqualified SingleReviewBean or
         * StrokeBean means this cell's types. The look-alike classes in the other cells are
         * separate types and cannot be assigned to these fields.
         */
        public static class Cell00Bean {

            /**
             * Kept as a string; an absent key leaves null.
             */
            private String gif;
            /**
             * Score as text: a JSON 0.92 becomes "0.92". Parsing it, including the null case when
             * the key is omitted, is the caller's job.
             */
            private String similarity;
            /**
             * A single text value, separate from the stroke list below even though the names
             * differ by one letter.
             */
            private String strokes;
            /**
             * Unchecked text; may be empty or null.
             */
            private String standard;
            /**
             * Text as received; null when the key is absent.
             */
            private String ocr;
            /**
             * Parsed from an object under single_review. If the JSON sends an array or a plain
             * string here instead, Gson fails the whole parse rather than leaving this null.
             */
            private SingleReviewBean single_review;
            /**
             * Unchecked text, null when absent.
             */
            private String handwritten;
            /**
             * Unchecked text, null when absent.
             */
            private String merge;
            /**
             * JSON array of strings. Gson builds it as a mutable ArrayList, so an empty array
             * gives an empty list while a missing key gives null.
             */
            private List<String> area;
            /**
             * List of strings. Numbers in the array keep their text, so [12, 34] arrives as ["12",
             * "34"] and must be parsed before use.
             */
            private List<String> center;
            /**
             * List of strings with the same null-versus-empty rules as area.
             */
            private List<String> structure;
            /**
             * Each JSON object in this array becomes a StrokeBean. An element of another shape,
             * such as a bare string, makes the parse fail.
             */
            private List<StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            /**
             * Returns the live list, not a copy, so adding to it changes this cell.
             */
            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            /**
             * Returns the stored list or null; callers should not assume a fixed length.
             */
            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            /**
             * Returns the typed stroke list; its order is the order of the JSON array.
             */
            public List<StrokeBean> getStroke() {
                return stroke;
            }

            /**
             * Stores the list reference; later edits to the caller's list show through here.
             */
            public void setStroke(List<StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Has the same four names as the cell's area, center, strokes and structure, but here
             * each is one string. The review object and the fields above come from different JSON
             * values and must not be mixed up.
             */
            public static class SingleReviewBean {

                /**
                 * A single string, whereas the cell's own area is a list.
                 */
                private String area;
                /**
                 * Single text value, null when absent.
                 */
                private String center;
                /**
                 * Single text value from the review object.
                 */
                private String strokes;
                /**
                 * Single text value, unrelated to the cell's structure list.
                 */
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * One element of the stroke array. All five values are strings, so a numeric JSON
             * value arrives as its literal text.
             */
            public static class StrokeBean {

                /**
                 * Text even if the JSON sends a boolean: Gson's string reading turns true into
                 * "true", so checks must compare strings.
                 */
                private String disorder;
                /**
                 * Unchecked text, null when absent.
                 */
                private String pic;
                /**
                 * Shares its name with the enclosing cell's list field, but here it is one string
                 * for this element only.
                 */
                private String stroke;
                /**
                 * Text shown as stored; may be null.
                 */
                private String title;
                /**
                 * Kept as text; parse it where a number is needed.
                 */
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Same JSON shape as cell00, for key "0_1", but with its own Cell01-prefixed nested
         * classes. Its review and stroke objects are therefore not interchangeable with cell00's
         * even though their fields match.
         */
        public static class Cell01Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            /**
             * Typed to Cell01SingleReviewBean, so a cell00 review cannot be stored here without
             * copying its fields.
             */
            private Cell01SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements are parsed as Cell01StrokeBean; an empty JSON array gives an empty list,
             * not null.
             */
            private List<Cell01StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell01SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell01SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            /**
             * Returns the live list; edits affect this cell only.
             */
            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell01StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell01StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Four single strings, mirroring the list fields of the cell by name.
             */
            public static class Cell01SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Five string fields; a numeric JSON value is stored as its text.
             */
            public static class Cell01StrokeBean {

                /**
                 * Gson stores a boolean here as the text "true" or "false".
                 */
                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "0_2" object with the shared cell shape and its own prefixed nested types.
         */
        public static class Cell02Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell02SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Typed as Cell02StrokeBean; a non-object element makes the parse fail.
             */
            private List<Cell02StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell02SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell02SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell02StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell02StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "0_2" cell, separate from its list fields.
             */
            public static class Cell02SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "0_2" cell, all values as text.
             */
            public static class Cell02StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "0_3" object. The field layout matches the other cells field for field, so
         * changes to one cell's shape must be repeated in all 25 to keep them aligned.
         */
        public static class Cell03Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell03SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Typed to Cell03StrokeBean, read in JSON array order.
             */
            private List<Cell03StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell03SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell03SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell03StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell03StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "0_3" cell.
             */
            public static class Cell03SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "0_3" cell.
             */
            public static class Cell03StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "0_4" object, the last cell starting with 0 and the last with a typed stroke
         * list before the cells starting with 1.
         */
        public static class Cell04Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell04SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements become Cell04StrokeBean instances.
             */
            private List<Cell04StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell04SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell04SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell04StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell04StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "0_4" cell.
             */
            public static class Cell04SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "0_4" cell; wid and the others are text.
             */
            public static class Cell04StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "1_0" object. Its shape matches the typed cells except that stroke is List<?>
         * and there is no stroke class, so callers cannot read stroke fields through getters here.
         */
        public static class Cell10Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell10SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            /**
             * String list; an absent key leaves null, and an empty array gives an empty list.
             */
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Declared List<?>, so Gson has no element class and builds each element as a generic
             * value: a JSON object becomes a map, a number a Double and a string a String. Callers
             * must check elements with instanceof before use.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell10SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell10SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            /**
             * Returns the wildcard list; reading elements gives Object, which must be cast by the
             * caller.
             */
            public List<?> getStroke() {
                return stroke;
            }

            /**
             * Accepts a list of any element type, so the stored elements need not look like what
             * the JSON would produce.
             */
            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "1_0" cell; unlike the stroke list, these are fully typed.
             */
            public static class Cell10SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "1_1" object; the stroke list is untyped, as in the other cells starting with
         * 1.
         */
        public static class Cell11Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell11SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list; a JSON object element arrives as a map keyed by its JSON names, so a
             * value must be looked up by key, for example get("title").
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell11SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell11SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            /**
             * Returns elements as Object; the caller casts them.
             */
            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "1_1" cell.
             */
            public static class Cell11SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "1_2" object with an untyped stroke list.
         */
        public static class Cell12Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell12SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list; JSON numbers inside it become Double, so 3 reads back as 3.0.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell12SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell12SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "1_2" cell.
             */
            public static class Cell12SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "1_3" object with an untyped stroke list.
         */
        public static class Cell13Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell13SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list, null when the key is absent and empty for [].
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell13SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell13SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "1_3" cell.
             */
            public static class Cell13SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "1_4" object, the last cell starting with 1.
         */
        public static class Cell14Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell14SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list with the same generic element handling as the other cells starting
             * with 1.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell14SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell14SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "1_4" cell.
             */
            public static class Cell14SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "2_0" object. Typed strokes return here, so getStroke yields Cell20StrokeBean
         * elements with getters.
         */
        public static class Cell20Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell20SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell20StrokeBean; a bare string element fails the parse.
             */
            private List<Cell20StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell20SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell20SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell20StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell20StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "2_0" cell.
             */
            public static class Cell20SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "2_0" cell, values as text.
             */
            public static class Cell20StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "2_1" object; its field is declared after the getters in SinglesBean but maps
         * the same way.
         */
        public static class Cell21Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell21SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell21StrokeBean.
             */
            private List<Cell21StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell21SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell21SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell21StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell21StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "2_1" cell.
             */
            public static class Cell21SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "2_1" cell.
             */
            public static class Cell21StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "2_2" object with typed strokes.
         */
        public static class Cell22Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell22SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell22StrokeBean, in array order.
             */
            private List<Cell22StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell22SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell22SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell22StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell22StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "2_2" cell.
             */
            public static class Cell22SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "2_2" cell.
             */
            public static class Cell22StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "2_3" object with typed strokes.
         */
        public static class Cell23Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell23SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell23StrokeBean.
             */
            private List<Cell23StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell23SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell23SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell23StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell23StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "2_3" cell.
             */
            public static class Cell23SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "2_3" cell.
             */
            public static class Cell23StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "2_4" object, the last cell starting with 2.
         */
        public static class Cell24Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell24SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell24StrokeBean.
             */
            private List<Cell24StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell24SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell24SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell24StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell24StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "2_4" cell.
             */
            public static class Cell24SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "2_4" cell.
             */
            public static class Cell24StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "3_0" object; the cells starting with 3 keep typed stroke lists like those
         * starting with 2.
         */
        public static class Cell30Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell30SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell30StrokeBean.
             */
            private List<Cell30StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell30SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell30SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell30StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell30StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "3_0" cell.
             */
            public static class Cell30SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "3_0" cell.
             */
            public static class Cell30StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "3_1" object.
         */
        public static class Cell31Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell31SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell31StrokeBean.
             */
            private List<Cell31StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell31SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell31SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell31StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell31StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "3_1" cell.
             */
            public static class Cell31SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "3_1" cell.
             */
            public static class Cell31StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "3_2" object.
         */
        public static class Cell32Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell32SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell32StrokeBean.
             */
            private List<Cell32StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell32SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell32SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell32StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell32StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "3_2" cell.
             */
            public static class Cell32SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "3_2" cell.
             */
            public static class Cell32StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "3_3" object.
         */
        public static class Cell33Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell33SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell33StrokeBean.
             */
            private List<Cell33StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell33SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell33SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell33StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell33StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "3_3" cell.
             */
            public static class Cell33SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "3_3" cell.
             */
            public static class Cell33StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "3_4" object, the last cell with a typed stroke list.
         */
        public static class Cell34Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell34SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Elements parsed as Cell34StrokeBean.
             */
            private List<Cell34StrokeBean> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell34SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell34SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<Cell34StrokeBean> getStroke() {
                return stroke;
            }

            public void setStroke(List<Cell34StrokeBean> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "3_4" cell.
             */
            public static class Cell34SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }

            /**
             * Stroke element for the "3_4" cell.
             */
            public static class Cell34StrokeBean {

                private String disorder;
                private String pic;
                private String stroke;
                private String title;
                private String wid;

                public String getDisorder() {
                    return disorder;
                }

                public void setDisorder(String disorder) {
                    this.disorder = disorder;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getStroke() {
                    return stroke;
                }

                public void setStroke(String stroke) {
                    this.stroke = stroke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }
            }
        }

        /**
         * Holds the "4_0" object. Like the cells starting with 1 it has no stroke class, so
         * strokes come back as generic Gson values.
         */
        public static class Cell40Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell40SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list; JSON objects become maps and numbers become Double.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell40SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell40SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            /**
             * Returns elements typed as Object.
             */
            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "4_0" cell.
             */
            public static class Cell40SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "4_1" object with an untyped stroke list.
         */
        public static class Cell41Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell41SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list, null when absent.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell41SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell41SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "4_1" cell.
             */
            public static class Cell41SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "4_2" object with an untyped stroke list.
         */
        public static class Cell42Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell42SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list of generic Gson values.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell42SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell42SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "4_2" cell.
             */
            public static class Cell42SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "4_3" object with an untyped stroke list.
         */
        public static class Cell43Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell43SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list; elements must be checked with instanceof before use.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell43SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell43SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            public List<?> getStroke() {
                return stroke;
            }

            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "4_3" cell.
             */
            public static class Cell43SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }

        /**
         * Holds the "4_4" object, the highest key SinglesBean maps; its stroke list is untyped.
         */
        public static class Cell44Bean {

            private String gif;
            private String similarity;
            private String strokes;
            private String standard;
            private String ocr;
            private Cell44SingleReviewBean single_review;
            private String handwritten;
            private String merge;
            private List<String> area;
            private List<String> center;
            private List<String> structure;
            /**
             * Wildcard list, with the same element handling as the other cells starting with 4.
             */
            private List<?> stroke;

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getStrokes() {
                return strokes;
            }

            public void setStrokes(String strokes) {
                this.strokes = strokes;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getOcr() {
                return ocr;
            }

            public void setOcr(String ocr) {
                this.ocr = ocr;
            }

            public Cell44SingleReviewBean getSingle_review() {
                return single_review;
            }

            public void setSingle_review(Cell44SingleReviewBean single_review) {
                this.single_review = single_review;
            }

            public String getHandwritten() {
                return handwritten;
            }

            public void setHandwritten(String handwritten) {
                this.handwritten = handwritten;
            }

            public String getMerge() {
                return merge;
            }

            public void setMerge(String merge) {
                this.merge = merge;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }

            public List<String> getCenter() {
                return center;
            }

            public void setCenter(List<String> center) {
                this.center = center;
            }

            public List<String> getStructure() {
                return structure;
            }

            public void setStructure(List<String> structure) {
                this.structure = structure;
            }

            /**
             * Returns the wildcard list, or null if the key was absent.
             */
            public List<?> getStroke() {
                return stroke;
            }

            /**
             * Stores any list as given.
             */
            public void setStroke(List<?> stroke) {
                this.stroke = stroke;
            }

            /**
             * Review strings for the "4_4" cell, four single text values.
             */
            public static class Cell44SingleReviewBean {

                private String area;
                private String center;
                private String strokes;
                private String structure;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getStrokes() {
                    return strokes;
                }

                public void setStrokes(String strokes) {
                    this.strokes = strokes;
                }

                public String getStructure() {
                    return structure;
                }

                public void setStructure(String structure) {
                    this.structure = structure;
                }
            }
        }
    }
}
