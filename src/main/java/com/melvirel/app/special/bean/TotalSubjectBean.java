/*
 * Models a three-level tree for wheel pickers. Each TotalSubjectBean holds a list of TwoDataBean,
 * and each TwoDataBean holds a list of ThreeDataBean. Every level implements TextProvider, so a
 * wheel shows it by its name or courseName. All three levels are Serializable, so the whole tree
 * serializes as long as the list implementations do. Equality uses only name at the top two levels
 * and level plus courseName at the leaf, so rank, img, isRecheck and the child lists are ignored
 * in equals and hashCode.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * 省份专业科目list
 */
public class TotalSubjectBean implements TextProvider, Serializable {

    /**
     * Child entries; null until set. getDataList returns this same list, so changes made through
     * it alter the bean.
     */
    private List<TwoDataBean> dataList;

    private String name;

    private int rank;

    /**
     * Compares name only. Two entries with the same name but a different rank or different
     * children are equal, and two entries with null names are also equal. The getClass check means
     * no subclass instance ever equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TotalSubjectBean totalSubjectBean = (TotalSubjectBean) o;
        return Objects.equals(name, totalSubjectBean.name);
    }

    public List<TwoDataBean> getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public int hashCode() {
        // Hashes name alone to match equals, so equal entries land together in hash-based sets and
        // maps.
        return Objects.hash(name);
    }

    /**
     * The TextProvider text is the name, null if unset.
     */
    @Override
    public String provideText() {
        return name;
    }

    public void setDataList(List<TwoDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Middle level of the tree, identified by name, with its leaves in dataList.
     */
    public static class TwoDataBean implements TextProvider, Serializable {

        private List<ThreeDataBean> dataList;

        private String name;

        /**
         * Same rule as the outer equals: name alone decides, and null names match each other.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TwoDataBean twoDataBean = (TwoDataBean) o;
            return Objects.equals(name, twoDataBean.name);
        }

        public List<ThreeDataBean> getDataList() {
            return dataList;
        }

        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        @Override
        public String provideText() {
            return name;
        }

        public void setDataList(List<ThreeDataBean> dataList) {
            this.dataList = dataList;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaf of the tree: one course, shown by courseName.
         */
        public static class ThreeDataBean implements TextProvider, Serializable {

            private String courseName;

            private String img;

            private int isRecheck;

            private int level;

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                ThreeDataBean threeDataBean = (ThreeDataBean) o;
                // Boxes this level and compares it by value with the other entry's autoboxed int.
                // For example, level 2 with "X" equals another level 2 "X" whatever their img or
                // isRecheck.
                return (Integer.valueOf(level).equals(threeDataBean.level) && Objects.equals(courseName, threeDataBean.courseName));
            }

            public String getCourseName() {
                return courseName;
            }

            public String getImg() {
                return img;
            }

            public int getIsRecheck() {
                return isRecheck;
            }

            public int getLevel() {
                return level;
            }

            @Override
            public int hashCode() {
                // Hashes the same two fields that equals checks, so equal leaves always share a
                // hash code.
                return Objects.hash(level, courseName);
            }

            @Override
            public String provideText() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsRecheck(int isRecheck) {
                this.isRecheck = isRecheck;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
