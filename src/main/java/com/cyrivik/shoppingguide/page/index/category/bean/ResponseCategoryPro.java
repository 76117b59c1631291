/*
 * Response for the category request: a status code and a list of first-level categories. Each
 * category has an id, a name, a banner, its own jump target and a list of subclasses. Only getters
 * are declared, so the fields are filled from outside the class.
 */
package com.cyrivik.shoppingguide.page.index.category.bean;

import java.util.List;

public class ResponseCategoryPro {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One first-level category together with its banner, its jump target and its subclasses.
     */
    public static class DataBean {

        private int cid;
        private String name;
        private int jump_type;
        private String jump_value;
        private String banner;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getBanner() {
            return banner;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One subclass entry: a name, an icon, and a jump type and value.
         */
        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
