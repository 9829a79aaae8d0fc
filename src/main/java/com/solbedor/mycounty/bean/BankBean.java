package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * Signing options: channels (banks), account types (cards) and document kinds (idkinds), each a
 * name with its code.
 */
public class BankBean {

    private List<BanksBean> banks;
    private List<BanksBean> cards;
    private List<BanksBean> idkinds;

    public List<BanksBean> getBanks() {
        return banks;
    }

    public List<BanksBean> getCards() {
        return cards;
    }

    public List<BanksBean> getIdkinds() {
        return idkinds;
    }

    public static class BanksBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
