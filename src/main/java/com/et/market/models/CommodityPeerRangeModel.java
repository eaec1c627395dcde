/*
 * Carries two peer-range blocks for a commodity, one intraday and one for the contract, each an
 * inner class of read-only strings. The fields have no @SerializedName and start with capitals.
 * Under Gson's default naming they therefore match JSON keys spelled exactly the same, such as
 * IntraDayPeerRange and Symbol.
 */
package com.et.market.models;

public class CommodityPeerRangeModel extends BusinessObjectNew {
    /**
     * These fields share their names with their types, and the getters return the fields. Either
     * block is null when its key is absent from the response.
     */
    private IntraDayPeerRange IntraDayPeerRange;
    private ContractPeerRange ContractPeerRange;


    public ContractPeerRange getContractPeerRange() {
        return ContractPeerRange;
    }

    public IntraDayPeerRange getIntraDayPeerRange() {
        return IntraDayPeerRange;
    }

    /**
     * Non-static inner class holding a symbol, three percent-change strings, an expiry and a
     * date-time, all returned unchanged.
     */
    public class IntraDayPeerRange extends BusinessObjectNew {
        private String Symbol;
        private String IntraDayPercentChange;
        private String GainerPercentChange;
        private String LoserPercentChange;
        private String ExpiryDate;
        private String DateTime;

        public String getDateTime() {
            return DateTime;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public String getGainerPercentChange() {
            return GainerPercentChange;
        }

        public String getIntraDayPercentChange() {
            return IntraDayPercentChange;
        }

        public String getLoserPercentChange() {
            return LoserPercentChange;
        }

        public String getSymbol() {
            return Symbol;
        }
    }

    /**
     * Same shape as the intraday block but with contract-level percent-change fields. Both blocks
     * keep their values as strings, so comparing ranges requires parsing in callers.
     */
    public class ContractPeerRange extends BusinessObjectNew {
        private String Symbol;
        private String ContractPercentChange;
        private String GainerContractPercentChange;
        private String LoserContractPercentChange;
        private String ExpiryDate;
        private String DateTime;

        public String getContractPercentChange() {
            return ContractPercentChange;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public String getGainerContractPercentChange() {
            return GainerContractPercentChange;
        }

        public String getLoserContractPercentChange() {
            return LoserContractPercentChange;
        }

        public String getSymbol() {
            return Symbol;
        }
    }
}
