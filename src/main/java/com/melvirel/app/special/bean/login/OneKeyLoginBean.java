/*
 * Reports the outcome of a login attempt as a type code, together with the signed-in user's record
 * when there is one. Callers branch on getType before reading getUser, because user is filled only
 * when sign-in completed.
 */
package com.melvirel.app.special.bean.login;

/**
 * Login reply: type 1 signed in (user filled), 4 WeChat account still needs a phone,
 * 2/3 (phone login) the account has no WeChat bound yet, so the app goes on to bind one.
 */
public class OneKeyLoginBean {

    private int type;
    private UserBean user;

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Stored as JSON under KvStore "user_info"; token goes into every request header.
     */
    public static class UserBean {

        /**
         * The user id is a long and has no setter, so it stays exactly as received.
         */
        private long id;
        private String name;
        private String phone;
        private int sex;
        private String signature;
        /**
         * token has no setter, so it can change only when a new UserBean replaces this one.
         */
        private String token;
        private String userImg;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * name, signature and userImg are the only settable fields, so profile edits can be
         * written into the stored copy. id, phone, sex and token stay as received.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getToken() {
            return token;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }
}
