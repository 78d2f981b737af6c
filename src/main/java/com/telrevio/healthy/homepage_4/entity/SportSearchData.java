/*
 * Holds one page of sport search results: type and code ints, maxPage for paging, the query key
 * and the list of ResponseData hits. ResponseData carries a sport's names, uee and its multiplier,
 * unit labels, check and collect flags, and start and end times. It is Serializable, so it can be
 * written with Java serialization, for example into a Bundle. A hit's equality and hash depend
 * only on sportCode, so two hits with the same code count as the same sport in sets, maps and list
 * lookups, whatever their other fields hold.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.io.Serializable;
import java.util.List;

public class SportSearchData {
    public int type;
    public int code;
    public int maxPage;
    public String key;
    public List<ResponseData> result;

    @Override
    public String toString() {
        return "SportSearchData{" +
                "type=" + type +
                ", code=" + code +
                ", maxPage=" + maxPage +
                ", key='" + key + '\'' +
                ", list=" + result +
                '}';
    }

    public static class ResponseData  implements Serializable{
        public int id;
        public String name;
        public String alias;
        public double uee;
        public String type;
        public String sportCode;
        public String shortCode;
        public String shortName;
        public double ueeTimes;
       public String unit1;
        public String unit2;
        public String unit3;
        /**
         * isCheck and isCollect are state flags kept on the object. They take no part in equals,
         * so toggling them does not change a hit's identity in a set.
         */
        public boolean isCheck;
        public boolean isCollect;
        public long start_time;
        public long end_time;
        @Override
        public String toString() {
            return "ResponseData{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", alias='" + alias + '\'' +
                    ", uee=" + uee +
                    ", type='" + type + '\'' +
                    ", sportCode='" + sportCode + '\'' +
                    ", shortCode='" + shortCode + '\'' +
                    ", shortName='" + shortName + '\'' +
                    ", ueeTimes=" + ueeTimes +
                    ", unit1='" + unit1 + '\'' +
                    ", unit2='" + unit2 + '\'' +
                    ", unit3='" + unit3 + '\'' +
                    ", isCheck=" + isCheck +
                    ", isCollect=" + isCollect +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            // Comparing getClass rather than using instanceof means an instance of a subclass
            // never equals a plain ResponseData.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass())
                return false;

            ResponseData that = (ResponseData) o;

            // Two null sportCodes count as equal. For example, hits with sportCode "A" and
            // different names are equal, while "A" and null are not.
            return (sportCode != null ? sportCode.equals(that.sportCode) : that.sportCode == null);

        }

        @Override
        public int hashCode() {
            // Matches equals: equal codes give equal hashes, and a null code hashes to 0.
            return sportCode != null ? sportCode.hashCode() : 0;
        }
    }
}
