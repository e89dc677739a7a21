/*
 * Three nested levels, each holding a list of the next: QuestionBankTree holds ChildrenBeanX
 * entries, which hold ChildrenBean entries. Only tiers 1 and 3 carry a selection flag (isclick and
 * select); tier 2 has none. level is a String at tier 2 but an int at tier 3, so comparing the two
 * needs a parse.
 */
package com.melvirel.app.special.bean;

import java.util.List;

/**
 * Tier 1 of the view/ screens' exam category tree; children are tier 2, theirs tier 3.
 */
public class QuestionBankTree {

    private String id;
    private String name;
    /**
     * Defaults to false and is the only tier 1 field with a setter.
     */
    private boolean isclick;
    /**
     * Null when no children are given, so code walking the tree must check before iterating.
     */
    private List<ChildrenBeanX> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * Tier 2 entry with read-only id, name, img and level; only its child list can be replaced.
     */
    public static class ChildrenBeanX {

        private String id;
        private String name;
        private String img;
        private String level;
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getLevel() {
            return level;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Replaces the tier 3 list wholesale; tier 1's list has no setter.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Tier 3 entry; every field here has a setter.
         */
        public static class ChildrenBean {

            private String id;
            private String name;
            private String img;
            private int level;
            /**
             * Defaults to false, and each entry keeps its own flag, so nothing here stops several
             * entries being selected at once.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
