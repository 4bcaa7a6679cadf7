/*
 * Holds the parsed wallet reply: balances, bank details and the user's company, identification and
 * real-name flags, with the bound card nested as Card.
 */
package net.talsatix.consignor.bean;

/**
 * Wallet reply; amounts are in fen.
 */
public class WalletBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * In fen, so a value of 12345 here means 123.45 yuan.
         */
        public long cash_amount;
        public long uncash_amount;
        public String cash_desc;
        public String bank_name;
        public String card_type_name;
        /**
         * These three flags are private with getters, while every other field here is public.
         */
        private int company_flag;
        private int identification_type;
        private int real_name_flag;
        public Card card;

        public int getCompany_flag() {
            return company_flag;
        }

        public int getIdentification_type() {
            return identification_type;
        }

        public int getReal_name_flag() {
            return real_name_flag;
        }

        public static class Card {
            public String bank_card_no;
            public String bank_logo;
            public String bank_name;
        }
    }
}
