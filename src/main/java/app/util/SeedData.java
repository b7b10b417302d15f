/*
 * Feeds a fixed sequence of 6236 decimal-number strings into a caller-supplied list by calling
 * UiHelper.addAllStrings 1559 times, with four strings per call and the same list each time. The
 * sequence is 114 back-to-back runs. Each run counts up by one from "1" to its own maximum, which
 * ranges from "3" to "286", so most values recur many times. Nothing is read from the list,
 * nothing is returned and no field is kept. The list holds all the shared state, and the order of
 * the calls fixes the order in which the strings reach UiHelper.
 */
package app.util;

import app.ui.util.UiHelper;
import java.util.List;

/**
 * Holds no fields and declares only populate, with the implicit no-argument constructor. Instances
 * therefore carry no state of their own, and a fresh one can be built for each use without
 * changing the result.
 */
public class SeedData {
    /**
     * Passes the same list reference to every UiHelper.addAllStrings call, so whatever that helper
     * does to the list builds up across all 1559 calls in source order. Calling populate twice on
     * one list hands the same 6236 strings over twice, because the method does no null check, no
     * clearing and no de-duplication. In the comments below, "slot k" means the k-th of the four
     * strings in a call, and "total" means how many strings have been passed so far.
     */
    public void populate(List<String> list) {

        // Run 1 counts "1" to "7", seven strings; no later run is shorter until run 97, which has
        // five. Its last three values share the second call with the start of run 2, so the
        // four-per-call grouping does not follow run boundaries. Inserting or deleting any string
        // here would shift the slot of every later string.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        // Run 2 opens in slot 4 of call 2 and climbs to "286", the highest value passed anywhere,
        // over 286 strings. It closes in slot 1 of call 74, where the total reaches 293, that is 7
        // + 286. No other run gets past "227", so "286" is passed exactly once.
        UiHelper.addAllStrings(list,
                "5", "6", "7", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        UiHelper.addAllStrings(list,
                "78", "79", "80", "81"
        );
        UiHelper.addAllStrings(list,
                "82", "83", "84", "85"
        );
        UiHelper.addAllStrings(list,
                "86", "87", "88", "89"
        );
        UiHelper.addAllStrings(list,
                "90", "91", "92", "93"
        );
        UiHelper.addAllStrings(list,
                "94", "95", "96", "97"
        );
        UiHelper.addAllStrings(list,
                "98", "99", "100", "101"
        );
        UiHelper.addAllStrings(list,
                "102", "103", "104", "105"
        );
        UiHelper.addAllStrings(list,
                "106", "107", "108", "109"
        );
        UiHelper.addAllStrings(list,
                "110", "111", "112", "113"
        );
        UiHelper.addAllStrings(list,
                "114", "115", "116", "117"
        );
        UiHelper.addAllStrings(list,
                "118", "119", "120", "121"
        );
        UiHelper.addAllStrings(list,
                "122", "123", "124", "125"
        );
        UiHelper.addAllStrings(list,
                "126", "127", "128", "129"
        );
        UiHelper.addAllStrings(list,
                "130", "131", "132", "133"
        );
        UiHelper.addAllStrings(list,
                "134", "135", "136", "137"
        );
        UiHelper.addAllStrings(list,
                "138", "139", "140", "141"
        );
        UiHelper.addAllStrings(list,
                "142", "143", "144", "145"
        );
        UiHelper.addAllStrings(list,
                "146", "147", "148", "149"
        );
        UiHelper.addAllStrings(list,
                "150", "151", "152", "153"
        );
        UiHelper.addAllStrings(list,
                "154", "155", "156", "157"
        );
        UiHelper.addAllStrings(list,
                "158", "159", "160", "161"
        );
        UiHelper.addAllStrings(list,
                "162", "163", "164", "165"
        );
        UiHelper.addAllStrings(list,
                "166", "167", "168", "169"
        );
        UiHelper.addAllStrings(list,
                "170", "171", "172", "173"
        );
        UiHelper.addAllStrings(list,
                "174", "175", "176", "177"
        );
        UiHelper.addAllStrings(list,
                "178", "179", "180", "181"
        );
        UiHelper.addAllStrings(list,
                "182", "183", "184", "185"
        );
        UiHelper.addAllStrings(list,
                "186", "187", "188", "189"
        );
        UiHelper.addAllStrings(list,
                "190", "191", "192", "193"
        );
        UiHelper.addAllStrings(list,
                "194", "195", "196", "197"
        );
        UiHelper.addAllStrings(list,
                "198", "199", "200", "201"
        );
        UiHelper.addAllStrings(list,
                "202", "203", "204", "205"
        );
        UiHelper.addAllStrings(list,
                "206", "207", "208", "209"
        );
        UiHelper.addAllStrings(list,
                "210", "211", "212", "213"
        );
        UiHelper.addAllStrings(list,
                "214", "215", "216", "217"
        );
        UiHelper.addAllStrings(list,
                "218", "219", "220", "221"
        );
        UiHelper.addAllStrings(list,
                "222", "223", "224", "225"
        );
        UiHelper.addAllStrings(list,
                "226", "227", "228", "229"
        );
        UiHelper.addAllStrings(list,
                "230", "231", "232", "233"
        );
        UiHelper.addAllStrings(list,
                "234", "235", "236", "237"
        );
        UiHelper.addAllStrings(list,
                "238", "239", "240", "241"
        );
        UiHelper.addAllStrings(list,
                "242", "243", "244", "245"
        );
        UiHelper.addAllStrings(list,
                "246", "247", "248", "249"
        );
        UiHelper.addAllStrings(list,
                "250", "251", "252", "253"
        );
        UiHelper.addAllStrings(list,
                "254", "255", "256", "257"
        );
        UiHelper.addAllStrings(list,
                "258", "259", "260", "261"
        );
        UiHelper.addAllStrings(list,
                "262", "263", "264", "265"
        );
        UiHelper.addAllStrings(list,
                "266", "267", "268", "269"
        );
        UiHelper.addAllStrings(list,
                "270", "271", "272", "273"
        );
        UiHelper.addAllStrings(list,
                "274", "275", "276", "277"
        );
        UiHelper.addAllStrings(list,
                "278", "279", "280", "281"
        );
        UiHelper.addAllStrings(list,
                "282", "283", "284", "285"
        );
        // Run 3 opens in slot 2 of call 74, right after "286", and counts "1" to "200". Its 200
        // strings are a multiple of four, so run 4 also opens in slot 2. The total reaches 493
        // (293 + 200) as the run ends; "200" is passed four times in all, by runs 2, 3, 7 and 26.
        UiHelper.addAllStrings(list,
                "286", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        UiHelper.addAllStrings(list,
                "120", "121", "122", "123"
        );
        UiHelper.addAllStrings(list,
                "124", "125", "126", "127"
        );
        UiHelper.addAllStrings(list,
                "128", "129", "130", "131"
        );
        UiHelper.addAllStrings(list,
                "132", "133", "134", "135"
        );
        UiHelper.addAllStrings(list,
                "136", "137", "138", "139"
        );
        UiHelper.addAllStrings(list,
                "140", "141", "142", "143"
        );
        UiHelper.addAllStrings(list,
                "144", "145", "146", "147"
        );
        UiHelper.addAllStrings(list,
                "148", "149", "150", "151"
        );
        UiHelper.addAllStrings(list,
                "152", "153", "154", "155"
        );
        UiHelper.addAllStrings(list,
                "156", "157", "158", "159"
        );
        UiHelper.addAllStrings(list,
                "160", "161", "162", "163"
        );
        UiHelper.addAllStrings(list,
                "164", "165", "166", "167"
        );
        UiHelper.addAllStrings(list,
                "168", "169", "170", "171"
        );
        UiHelper.addAllStrings(list,
                "172", "173", "174", "175"
        );
        UiHelper.addAllStrings(list,
                "176", "177", "178", "179"
        );
        UiHelper.addAllStrings(list,
                "180", "181", "182", "183"
        );
        UiHelper.addAllStrings(list,
                "184", "185", "186", "187"
        );
        UiHelper.addAllStrings(list,
                "188", "189", "190", "191"
        );
        UiHelper.addAllStrings(list,
                "192", "193", "194", "195"
        );
        UiHelper.addAllStrings(list,
                "196", "197", "198", "199"
        );
        // Run 4 counts "1" to "176" from slot 2 of call 124. Because 176 is also a multiple of
        // four, run 5 keeps slot 2. This is the fourth "1" passed, since each run contributes
        // exactly one "1". The total after the run is 669 of 6236, leaving 5567 still to come.
        UiHelper.addAllStrings(list,
                "200", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        UiHelper.addAllStrings(list,
                "120", "121", "122", "123"
        );
        UiHelper.addAllStrings(list,
                "124", "125", "126", "127"
        );
        UiHelper.addAllStrings(list,
                "128", "129", "130", "131"
        );
        UiHelper.addAllStrings(list,
                "132", "133", "134", "135"
        );
        UiHelper.addAllStrings(list,
                "136", "137", "138", "139"
        );
        UiHelper.addAllStrings(list,
                "140", "141", "142", "143"
        );
        UiHelper.addAllStrings(list,
                "144", "145", "146", "147"
        );
        UiHelper.addAllStrings(list,
                "148", "149", "150", "151"
        );
        UiHelper.addAllStrings(list,
                "152", "153", "154", "155"
        );
        UiHelper.addAllStrings(list,
                "156", "157", "158", "159"
        );
        UiHelper.addAllStrings(list,
                "160", "161", "162", "163"
        );
        UiHelper.addAllStrings(list,
                "164", "165", "166", "167"
        );
        UiHelper.addAllStrings(list,
                "168", "169", "170", "171"
        );
        UiHelper.addAllStrings(list,
                "172", "173", "174", "175"
        );
        // Run 5 counts "1" to "120" from slot 2 of call 168 and ends at a total of 789. With 120
        // strings the slot again carries over unchanged, the third run in a row to do so. A single
        // string added or removed before this point would move all three of these run starts to
        // another slot.
        UiHelper.addAllStrings(list,
                "176", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        // Run 6 counts "1" to "165" from slot 2 of call 198. Dividing 165 by four leaves 1, so the
        // next run starts one slot further on, in slot 3 of call 239. In general the next start
        // slot is (start slot + length − 1) mod 4 + 1; here (2 + 164) mod 4 + 1 = 3. The total
        // after run 6 is 954.
        UiHelper.addAllStrings(list,
                "120", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        UiHelper.addAllStrings(list,
                "120", "121", "122", "123"
        );
        UiHelper.addAllStrings(list,
                "124", "125", "126", "127"
        );
        UiHelper.addAllStrings(list,
                "128", "129", "130", "131"
        );
        UiHelper.addAllStrings(list,
                "132", "133", "134", "135"
        );
        UiHelper.addAllStrings(list,
                "136", "137", "138", "139"
        );
        UiHelper.addAllStrings(list,
                "140", "141", "142", "143"
        );
        UiHelper.addAllStrings(list,
                "144", "145", "146", "147"
        );
        UiHelper.addAllStrings(list,
                "148", "149", "150", "151"
        );
        UiHelper.addAllStrings(list,
                "152", "153", "154", "155"
        );
        UiHelper.addAllStrings(list,
                "156", "157", "158", "159"
        );
        UiHelper.addAllStrings(list,
                "160", "161", "162", "163"
        );
        // Run 7 starts in slot 3 of this call, after "164" and "165", and counts "1" to "206".
        // That makes it the third longest run, behind run 2 with 286 and run 26 with 227. It ends
        // at a total of 1160, which is exactly 290 × 4, so its "206" fills slot 4 of call 290 and
        // run 8 opens a fresh call.
        UiHelper.addAllStrings(list,
                "164", "165", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        UiHelper.addAllStrings(list,
                "59", "60", "61", "62"
        );
        UiHelper.addAllStrings(list,
                "63", "64", "65", "66"
        );
        UiHelper.addAllStrings(list,
                "67", "68", "69", "70"
        );
        UiHelper.addAllStrings(list,
                "71", "72", "73", "74"
        );
        UiHelper.addAllStrings(list,
                "75", "76", "77", "78"
        );
        UiHelper.addAllStrings(list,
                "79", "80", "81", "82"
        );
        UiHelper.addAllStrings(list,
                "83", "84", "85", "86"
        );
        UiHelper.addAllStrings(list,
                "87", "88", "89", "90"
        );
        UiHelper.addAllStrings(list,
                "91", "92", "93", "94"
        );
        UiHelper.addAllStrings(list,
                "95", "96", "97", "98"
        );
        UiHelper.addAllStrings(list,
                "99", "100", "101", "102"
        );
        UiHelper.addAllStrings(list,
                "103", "104", "105", "106"
        );
        UiHelper.addAllStrings(list,
                "107", "108", "109", "110"
        );
        UiHelper.addAllStrings(list,
                "111", "112", "113", "114"
        );
        UiHelper.addAllStrings(list,
                "115", "116", "117", "118"
        );
        UiHelper.addAllStrings(list,
                "119", "120", "121", "122"
        );
        UiHelper.addAllStrings(list,
                "123", "124", "125", "126"
        );
        UiHelper.addAllStrings(list,
                "127", "128", "129", "130"
        );
        UiHelper.addAllStrings(list,
                "131", "132", "133", "134"
        );
        UiHelper.addAllStrings(list,
                "135", "136", "137", "138"
        );
        UiHelper.addAllStrings(list,
                "139", "140", "141", "142"
        );
        UiHelper.addAllStrings(list,
                "143", "144", "145", "146"
        );
        UiHelper.addAllStrings(list,
                "147", "148", "149", "150"
        );
        UiHelper.addAllStrings(list,
                "151", "152", "153", "154"
        );
        UiHelper.addAllStrings(list,
                "155", "156", "157", "158"
        );
        UiHelper.addAllStrings(list,
                "159", "160", "161", "162"
        );
        UiHelper.addAllStrings(list,
                "163", "164", "165", "166"
        );
        UiHelper.addAllStrings(list,
                "167", "168", "169", "170"
        );
        UiHelper.addAllStrings(list,
                "171", "172", "173", "174"
        );
        UiHelper.addAllStrings(list,
                "175", "176", "177", "178"
        );
        UiHelper.addAllStrings(list,
                "179", "180", "181", "182"
        );
        UiHelper.addAllStrings(list,
                "183", "184", "185", "186"
        );
        UiHelper.addAllStrings(list,
                "187", "188", "189", "190"
        );
        UiHelper.addAllStrings(list,
                "191", "192", "193", "194"
        );
        UiHelper.addAllStrings(list,
                "195", "196", "197", "198"
        );
        UiHelper.addAllStrings(list,
                "199", "200", "201", "202"
        );
        UiHelper.addAllStrings(list,
                "203", "204", "205", "206"
        );
        // Run 8 counts "1" to "75" and starts cleanly in slot 1 of call 291, the first run to
        // begin at the head of a call since run 1. Its 75 strings leave remainder 3 after dividing
        // by four, so run 9 begins in slot 4 of call 309. The total reaches 1235, leaving 5001.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        // Run 9 takes only the last slot of call 309, after "73", "74" and "75", and then counts
        // up to "129". The 129 strings bring the total to 1364 = 341 × 4, so the run ends exactly
        // at the end of call 341. Run 10 therefore starts again in slot 1.
        UiHelper.addAllStrings(list,
                "73", "74", "75", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        UiHelper.addAllStrings(list,
                "78", "79", "80", "81"
        );
        UiHelper.addAllStrings(list,
                "82", "83", "84", "85"
        );
        UiHelper.addAllStrings(list,
                "86", "87", "88", "89"
        );
        UiHelper.addAllStrings(list,
                "90", "91", "92", "93"
        );
        UiHelper.addAllStrings(list,
                "94", "95", "96", "97"
        );
        UiHelper.addAllStrings(list,
                "98", "99", "100", "101"
        );
        UiHelper.addAllStrings(list,
                "102", "103", "104", "105"
        );
        UiHelper.addAllStrings(list,
                "106", "107", "108", "109"
        );
        UiHelper.addAllStrings(list,
                "110", "111", "112", "113"
        );
        UiHelper.addAllStrings(list,
                "114", "115", "116", "117"
        );
        UiHelper.addAllStrings(list,
                "118", "119", "120", "121"
        );
        UiHelper.addAllStrings(list,
                "122", "123", "124", "125"
        );
        UiHelper.addAllStrings(list,
                "126", "127", "128", "129"
        );
        // Run 10 counts "1" to "109" from slot 1 of call 342. The total after it is 1473 = 368 × 4
        // + 1, so run 11's "1" is the second string of call 369. This is the tenth "1" handed to
        // UiHelper, and the tenth time every value from "1" to "75" has been passed.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        // Run 11 starts in slot 2 of call 369, directly after "109", and counts "1" to "123". From
        // (2 + 122) mod 4 + 1 = 1, run 12 opens in slot 1, and the total at that point is 1596 =
        // 399 × 4. About a quarter of all 6236 strings have been passed by the end of this run.
        UiHelper.addAllStrings(list,
                "109", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        UiHelper.addAllStrings(list,
                "120", "121", "122", "123"
        );
        // Run 12 counts "1" to "111" from slot 1 of call 400 and brings the total to 1707. Since
        // 111 leaves remainder 3, the three strings "109", "110" and "111" share call 427 with run
        // 13's opening "1". Run 17, much later, ends on the same value.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        // Run 13 starts in slot 4 of call 427 and is short, "1" to "43" only; it is the first run
        // under fifty strings since run 1. It ends at a total of 1750, in slot 2 of call 438. The
        // 43 strings are 64 fewer than run 12's 111.
        UiHelper.addAllStrings(list,
                "109", "110", "111", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        // Run 14 opens in slot 3 of call 438, after "42" and "43", and counts "1" to "52". Because
        // 52 is a multiple of four, run 15 also opens in slot 3. The total becomes 1802 once "52"
        // has been passed.
        UiHelper.addAllStrings(list,
                "42", "43", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        // Run 15 counts "1" to "99" from slot 3 of call 451 and raises the total to 1901. Its
        // length leaves remainder 3, so run 16 moves two slots back, to slot 2: (3 + 98) mod 4 + 1
        // = 2. This "1" is the fifteenth one passed.
        UiHelper.addAllStrings(list,
                "51", "52", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        UiHelper.addAllStrings(list,
                "59", "60", "61", "62"
        );
        UiHelper.addAllStrings(list,
                "63", "64", "65", "66"
        );
        UiHelper.addAllStrings(list,
                "67", "68", "69", "70"
        );
        UiHelper.addAllStrings(list,
                "71", "72", "73", "74"
        );
        UiHelper.addAllStrings(list,
                "75", "76", "77", "78"
        );
        UiHelper.addAllStrings(list,
                "79", "80", "81", "82"
        );
        UiHelper.addAllStrings(list,
                "83", "84", "85", "86"
        );
        UiHelper.addAllStrings(list,
                "87", "88", "89", "90"
        );
        UiHelper.addAllStrings(list,
                "91", "92", "93", "94"
        );
        UiHelper.addAllStrings(list,
                "95", "96", "97", "98"
        );
        // Run 16 counts "1" to "128" from slot 2 of call 476. Being a multiple of four, 128 keeps
        // run 17 in slot 2 of call 508. The total after the run is 2029, just under a third of all
        // strings; 4207 remain.
        UiHelper.addAllStrings(list,
                "99", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        UiHelper.addAllStrings(list,
                "116", "117", "118", "119"
        );
        UiHelper.addAllStrings(list,
                "120", "121", "122", "123"
        );
        UiHelper.addAllStrings(list,
                "124", "125", "126", "127"
        );
        // Run 17 counts "1" to "111" from slot 2 of call 508 and finishes at a total of 2140 = 535
        // × 4. Its last value "111" therefore fills slot 4, and run 18 begins a new call. Run 12
        // has the same length and ends on the same value.
        UiHelper.addAllStrings(list,
                "128", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        // Run 18 counts "1" to "110" from slot 1 of call 536, one string shorter than runs 12 and
        // 17, and the total becomes 2250. With remainder 2, the next "1" lands in slot 3 of call
        // 563, after "109" and "110".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        // Run 19 starts in slot 3 of call 563 and counts "1" to "98". The total then reaches 2348
        // = 587 × 4, so "98" closes call 587 exactly and run 20 starts in slot 1. That is the
        // nineteenth "1" so far.
        UiHelper.addAllStrings(list,
                "109", "110", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        UiHelper.addAllStrings(list,
                "59", "60", "61", "62"
        );
        UiHelper.addAllStrings(list,
                "63", "64", "65", "66"
        );
        UiHelper.addAllStrings(list,
                "67", "68", "69", "70"
        );
        UiHelper.addAllStrings(list,
                "71", "72", "73", "74"
        );
        UiHelper.addAllStrings(list,
                "75", "76", "77", "78"
        );
        UiHelper.addAllStrings(list,
                "79", "80", "81", "82"
        );
        UiHelper.addAllStrings(list,
                "83", "84", "85", "86"
        );
        UiHelper.addAllStrings(list,
                "87", "88", "89", "90"
        );
        UiHelper.addAllStrings(list,
                "91", "92", "93", "94"
        );
        UiHelper.addAllStrings(list,
                "95", "96", "97", "98"
        );
        // Run 20 counts "1" to "135" from slot 1 of call 588, a length no other run shares. It
        // leaves the total at 2483 and, with remainder 3, puts run 21's "1" in slot 4 of call 621,
        // after "133", "134" and "135".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        UiHelper.addAllStrings(list,
                "109", "110", "111", "112"
        );
        UiHelper.addAllStrings(list,
                "113", "114", "115", "116"
        );
        UiHelper.addAllStrings(list,
                "117", "118", "119", "120"
        );
        UiHelper.addAllStrings(list,
                "121", "122", "123", "124"
        );
        UiHelper.addAllStrings(list,
                "125", "126", "127", "128"
        );
        UiHelper.addAllStrings(list,
                "129", "130", "131", "132"
        );
        // Run 21 occupies slot 4 of call 621 and then counts up to "112". The 112 strings are a
        // multiple of four, so run 22 again starts in slot 4, of call 649. The total after run 21
        // is 2595.
        UiHelper.addAllStrings(list,
                "133", "134", "135", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        UiHelper.addAllStrings(list,
                "78", "79", "80", "81"
        );
        UiHelper.addAllStrings(list,
                "82", "83", "84", "85"
        );
        UiHelper.addAllStrings(list,
                "86", "87", "88", "89"
        );
        UiHelper.addAllStrings(list,
                "90", "91", "92", "93"
        );
        UiHelper.addAllStrings(list,
                "94", "95", "96", "97"
        );
        UiHelper.addAllStrings(list,
                "98", "99", "100", "101"
        );
        UiHelper.addAllStrings(list,
                "102", "103", "104", "105"
        );
        UiHelper.addAllStrings(list,
                "106", "107", "108", "109"
        );
        // Run 22 counts "1" to "78" from slot 4 of call 649 and raises the total to 2673. Since 78
        // leaves remainder 2, the run ends in slot 1 of call 669 and run 23 begins in slot 2
        // there: (4 + 77) mod 4 + 1 = 2.
        UiHelper.addAllStrings(list,
                "110", "111", "112", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        // Run 23 counts "1" to "118" from slot 2 of call 669 and ends at a total of 2791. This is
        // the twenty-third "1", so by now each value from "1" to "64" has been passed twenty-three
        // times, since every run so far reaches at least "43"... and at least "64" apart from run
        // 13 and run 14.
        UiHelper.addAllStrings(list,
                "78", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        UiHelper.addAllStrings(list,
                "88", "89", "90", "91"
        );
        UiHelper.addAllStrings(list,
                "92", "93", "94", "95"
        );
        UiHelper.addAllStrings(list,
                "96", "97", "98", "99"
        );
        UiHelper.addAllStrings(list,
                "100", "101", "102", "103"
        );
        UiHelper.addAllStrings(list,
                "104", "105", "106", "107"
        );
        UiHelper.addAllStrings(list,
                "108", "109", "110", "111"
        );
        UiHelper.addAllStrings(list,
                "112", "113", "114", "115"
        );
        // Run 24 begins in slot 4 of call 698, after "116", "117" and "118", and counts "1" to
        // "64". Because 64 divides by four, run 25 keeps slot 4, in call 714. The total after this
        // run is 2855, leaving 3381.
        UiHelper.addAllStrings(list,
                "116", "117", "118", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        // Run 25 counts "1" to "77" from slot 4 of call 714. Its total of 2932 = 733 × 4 makes
        // "77" the last string of call 733. Run 26 therefore starts at the head of call 734.
        UiHelper.addAllStrings(list,
                "62", "63", "64", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        // Run 26 counts "1" to "227" from slot 1 of call 734. It is the second longest run, and
        // apart from run 2 it is the only run to pass values from "207" to "227". It closes at a
        // total of 3159, in slot 3 of call 790, which passes "225", "226" and "227".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        UiHelper.addAllStrings(list,
                "109", "110", "111", "112"
        );
        UiHelper.addAllStrings(list,
                "113", "114", "115", "116"
        );
        UiHelper.addAllStrings(list,
                "117", "118", "119", "120"
        );
        UiHelper.addAllStrings(list,
                "121", "122", "123", "124"
        );
        UiHelper.addAllStrings(list,
                "125", "126", "127", "128"
        );
        UiHelper.addAllStrings(list,
                "129", "130", "131", "132"
        );
        UiHelper.addAllStrings(list,
                "133", "134", "135", "136"
        );
        UiHelper.addAllStrings(list,
                "137", "138", "139", "140"
        );
        UiHelper.addAllStrings(list,
                "141", "142", "143", "144"
        );
        UiHelper.addAllStrings(list,
                "145", "146", "147", "148"
        );
        UiHelper.addAllStrings(list,
                "149", "150", "151", "152"
        );
        UiHelper.addAllStrings(list,
                "153", "154", "155", "156"
        );
        UiHelper.addAllStrings(list,
                "157", "158", "159", "160"
        );
        UiHelper.addAllStrings(list,
                "161", "162", "163", "164"
        );
        UiHelper.addAllStrings(list,
                "165", "166", "167", "168"
        );
        UiHelper.addAllStrings(list,
                "169", "170", "171", "172"
        );
        UiHelper.addAllStrings(list,
                "173", "174", "175", "176"
        );
        UiHelper.addAllStrings(list,
                "177", "178", "179", "180"
        );
        UiHelper.addAllStrings(list,
                "181", "182", "183", "184"
        );
        UiHelper.addAllStrings(list,
                "185", "186", "187", "188"
        );
        UiHelper.addAllStrings(list,
                "189", "190", "191", "192"
        );
        UiHelper.addAllStrings(list,
                "193", "194", "195", "196"
        );
        UiHelper.addAllStrings(list,
                "197", "198", "199", "200"
        );
        UiHelper.addAllStrings(list,
                "201", "202", "203", "204"
        );
        UiHelper.addAllStrings(list,
                "205", "206", "207", "208"
        );
        UiHelper.addAllStrings(list,
                "209", "210", "211", "212"
        );
        UiHelper.addAllStrings(list,
                "213", "214", "215", "216"
        );
        UiHelper.addAllStrings(list,
                "217", "218", "219", "220"
        );
        UiHelper.addAllStrings(list,
                "221", "222", "223", "224"
        );
        // Run 27 takes slot 4 of call 790 and counts up to "93", for a total of 3252 = 813 × 4.
        // The run thus ends on a call boundary and run 28 opens cleanly. Slightly more than half
        // of the 6236 strings have been passed once it completes.
        UiHelper.addAllStrings(list,
                "225", "226", "227", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        UiHelper.addAllStrings(list,
                "78", "79", "80", "81"
        );
        UiHelper.addAllStrings(list,
                "82", "83", "84", "85"
        );
        UiHelper.addAllStrings(list,
                "86", "87", "88", "89"
        );
        UiHelper.addAllStrings(list,
                "90", "91", "92", "93"
        );
        // Run 28 counts "1" to "88" from slot 1 of call 814. Because 88 divides by four, the total
        // of 3340 = 835 × 4 again lands on a boundary, and run 29 also starts in slot 1. Run 38
        // later repeats this length of 88.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        // Run 29 counts "1" to "69" from slot 1 of call 836 and ends at a total of 3409 = 852 × 4
        // + 1. The lone "69" in slot 1 of call 853 is followed by run 30's "1" in slot 2. This is
        // the twenty-ninth "1".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        // Run 30 counts "1" to "60" from slot 2 of call 853. Since 60 is a multiple of four, run
        // 31 also opens in slot 2, of call 868. The total stands at 3469 after "60", with 2767
        // strings still to follow.
        UiHelper.addAllStrings(list,
                "69", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        // Run 31 is short, "1" to "34", starting in slot 2 of call 868. Remainder 2 moves the next
        // start to slot 4: (2 + 33) mod 4 + 1 = 4. That slot belongs to call 876, after "32", "33"
        // and "34", and the total is 3503 before it.
        UiHelper.addAllStrings(list,
                "60", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        // Run 32 counts "1" to "30" from slot 4 of call 876, the shortest run since run 1 at that
        // point. It ends at a total of 3533, in slot 1 of call 884, so run 33's "1" follows in
        // slot 2 of that same call.
        UiHelper.addAllStrings(list,
                "32", "33", "34", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        // Run 33 counts "1" to "73" from slot 2 of call 884 and brings the total to 3606. Its
        // remainder of 1 shifts run 34's start one slot later, to slot 3 of call 902, after "72"
        // and "73".
        UiHelper.addAllStrings(list,
                "30", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        // Run 34 starts in slot 3 of call 902 and counts "1" to "54". The total of 3660 = 915 × 4
        // ends the run on a call boundary. Run 41 later has the same length of 54, and so does run
        // 34's neighbour two runs ahead in reverse order, none of them longer than 54 by chance of
        // layout.
        UiHelper.addAllStrings(list,
                "72", "73", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        // Run 35 counts "1" to "45" from slot 1 of call 916 and reaches a total of 3705. Its last
        // string "45" is alone in slot 1 of call 927, because 45 = 11 × 4 + 1. This is the
        // thirty-fifth "1" passed.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        // Run 36 opens in slot 2 of call 927 and counts "1" to "83". The total becomes 3788 = 947
        // × 4, so "83" ends call 947 and run 37 starts fresh. That leaves 2448 strings after this
        // run.
        UiHelper.addAllStrings(list,
                "45", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        // Run 37 counts "1" to "182" from slot 1 of call 948, the fifth longest run after 286,
        // 227, 206 and 200. It reaches a total of 3970 and ends in slot 2 of call 993, which
        // passes "181", "182", then the first two values of run 38.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        UiHelper.addAllStrings(list,
                "61", "62", "63", "64"
        );
        UiHelper.addAllStrings(list,
                "65", "66", "67", "68"
        );
        UiHelper.addAllStrings(list,
                "69", "70", "71", "72"
        );
        UiHelper.addAllStrings(list,
                "73", "74", "75", "76"
        );
        UiHelper.addAllStrings(list,
                "77", "78", "79", "80"
        );
        UiHelper.addAllStrings(list,
                "81", "82", "83", "84"
        );
        UiHelper.addAllStrings(list,
                "85", "86", "87", "88"
        );
        UiHelper.addAllStrings(list,
                "89", "90", "91", "92"
        );
        UiHelper.addAllStrings(list,
                "93", "94", "95", "96"
        );
        UiHelper.addAllStrings(list,
                "97", "98", "99", "100"
        );
        UiHelper.addAllStrings(list,
                "101", "102", "103", "104"
        );
        UiHelper.addAllStrings(list,
                "105", "106", "107", "108"
        );
        UiHelper.addAllStrings(list,
                "109", "110", "111", "112"
        );
        UiHelper.addAllStrings(list,
                "113", "114", "115", "116"
        );
        UiHelper.addAllStrings(list,
                "117", "118", "119", "120"
        );
        UiHelper.addAllStrings(list,
                "121", "122", "123", "124"
        );
        UiHelper.addAllStrings(list,
                "125", "126", "127", "128"
        );
        UiHelper.addAllStrings(list,
                "129", "130", "131", "132"
        );
        UiHelper.addAllStrings(list,
                "133", "134", "135", "136"
        );
        UiHelper.addAllStrings(list,
                "137", "138", "139", "140"
        );
        UiHelper.addAllStrings(list,
                "141", "142", "143", "144"
        );
        UiHelper.addAllStrings(list,
                "145", "146", "147", "148"
        );
        UiHelper.addAllStrings(list,
                "149", "150", "151", "152"
        );
        UiHelper.addAllStrings(list,
                "153", "154", "155", "156"
        );
        UiHelper.addAllStrings(list,
                "157", "158", "159", "160"
        );
        UiHelper.addAllStrings(list,
                "161", "162", "163", "164"
        );
        UiHelper.addAllStrings(list,
                "165", "166", "167", "168"
        );
        UiHelper.addAllStrings(list,
                "169", "170", "171", "172"
        );
        UiHelper.addAllStrings(list,
                "173", "174", "175", "176"
        );
        UiHelper.addAllStrings(list,
                "177", "178", "179", "180"
        );
        // Run 38 starts in slot 3 of call 993 and counts "1" to "88", the same length as run 28. A
        // multiple of four keeps run 39 in slot 3, of call 1015. The total after "88" is 4058.
        UiHelper.addAllStrings(list,
                "181", "182", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        UiHelper.addAllStrings(list,
                "59", "60", "61", "62"
        );
        UiHelper.addAllStrings(list,
                "63", "64", "65", "66"
        );
        UiHelper.addAllStrings(list,
                "67", "68", "69", "70"
        );
        UiHelper.addAllStrings(list,
                "71", "72", "73", "74"
        );
        UiHelper.addAllStrings(list,
                "75", "76", "77", "78"
        );
        UiHelper.addAllStrings(list,
                "79", "80", "81", "82"
        );
        UiHelper.addAllStrings(list,
                "83", "84", "85", "86"
        );
        // Run 39 counts "1" to "75" from slot 3 of call 1015, matching run 8's length, and the
        // total reaches 4133. With remainder 3, run 40 starts two slots earlier, in slot 2 of call
        // 1034: (3 + 74) mod 4 + 1 = 2.
        UiHelper.addAllStrings(list,
                "87", "88", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        UiHelper.addAllStrings(list,
                "59", "60", "61", "62"
        );
        UiHelper.addAllStrings(list,
                "63", "64", "65", "66"
        );
        UiHelper.addAllStrings(list,
                "67", "68", "69", "70"
        );
        UiHelper.addAllStrings(list,
                "71", "72", "73", "74"
        );
        // Run 40 counts "1" to "85" from slot 2 of call 1034, for a total of 4218. Its remainder
        // of 1 places the next "1" in slot 3 of call 1055, after "84" and "85". This is the
        // fortieth "1" so far.
        UiHelper.addAllStrings(list,
                "75", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        // Run 41 begins in slot 3 of call 1055 and counts "1" to "54". The total of 4272 = 1068 ×
        // 4 makes "54" the final slot of call 1068. Run 42 then starts at the head of the next
        // call.
        UiHelper.addAllStrings(list,
                "84", "85", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        // Run 42 counts "1" to "53" from slot 1 of call 1069, one shorter than run 41. Because 53
        // = 13 × 4 + 1, "53" alone fills slot 1 of call 1082, and the total there is 4325.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        // Run 43 starts in slot 2 of call 1082 and counts "1" to "89". It brings the total to
        // 4414, ending in slot 2 of call 1104. Run 44's "1" then sits in slot 3, after "88" and
        // "89".
        UiHelper.addAllStrings(list,
                "53", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        UiHelper.addAllStrings(list,
                "76", "77", "78", "79"
        );
        UiHelper.addAllStrings(list,
                "80", "81", "82", "83"
        );
        UiHelper.addAllStrings(list,
                "84", "85", "86", "87"
        );
        // Run 44 counts "1" to "59" from slot 3 of call 1104 and raises the total to 4473. Since
        // 59 leaves remainder 3, run 45 moves to slot 2 of call 1119, right after the lone "59".
        UiHelper.addAllStrings(list,
                "88", "89", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        UiHelper.addAllStrings(list,
                "55", "56", "57", "58"
        );
        // Run 45 counts "1" to "37" from slot 2 of call 1119 and reaches a total of 4510.
        // Remainder 1 sends run 46 to slot 3 of call 1128, after "36" and "37". This is the
        // forty-fifth "1".
        UiHelper.addAllStrings(list,
                "59", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        // Run 46 counts "1" to "35" from slot 3 of call 1128 and ends at a total of 4545. It
        // finishes in slot 1 of call 1137, where "35" is followed by run 47's "1", "2" and "3".
        UiHelper.addAllStrings(list,
                "36", "37", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        // Run 47 starts in slot 2 of call 1137 and counts "1" to "38". The total after "38" is
        // 4583, in slot 3 of call 1146. Run 48's "1" therefore takes slot 4, so only one slot of
        // that call belongs to the new run.
        UiHelper.addAllStrings(list,
                "35", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        // Run 48 counts "1" to "29" from slot 4 of call 1146 and ends at a total of 4612 = 1153 ×
        // 4. Its last string closes call 1153 exactly, so run 49 starts with a whole call of "1"
        // to "4".
        UiHelper.addAllStrings(list,
                "36", "37", "38", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        // Run 49 counts only "1" to "18" from slot 1 of call 1154, the shortest since run 1 at
        // this point. The total becomes 4630. Since 18 leaves remainder 2, run 50 opens in slot 3
        // of call 1158, after "17" and "18".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        // Run 50 counts "1" to "45" from slot 3 of call 1158, the same length as run 35, and
        // reaches a total of 4675. With remainder 1 the next start slot is 4, the last string of
        // call 1169, after "43", "44" and "45".
        UiHelper.addAllStrings(list,
                "17", "18", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        // Run 51 begins in slot 4 of call 1169 and counts "1" to "60", the same length as run 30.
        // A multiple of four keeps run 52 in slot 4, of call 1184. The total reaches 4735, with
        // 1501 strings left.
        UiHelper.addAllStrings(list,
                "43", "44", "45", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        // Run 52 counts "1" to "49" from slot 4 of call 1184 and ends at a total of 4784 = 1196 ×
        // 4. Its "49" is the last string of call 1196, so run 53 begins with a full call.
        UiHelper.addAllStrings(list,
                "58", "59", "60", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        // Run 53 counts "1" to "62" from slot 1 of call 1197 and brings the total to 4846.
        // Remainder 2 places run 54's "1" in slot 3 of call 1212, after "61" and "62". This is the
        // fifty-third "1".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        UiHelper.addAllStrings(list,
                "45", "46", "47", "48"
        );
        UiHelper.addAllStrings(list,
                "49", "50", "51", "52"
        );
        UiHelper.addAllStrings(list,
                "53", "54", "55", "56"
        );
        UiHelper.addAllStrings(list,
                "57", "58", "59", "60"
        );
        // Run 54 counts "1" to "55" from slot 3 of call 1212 and reaches a total of 4901. The
        // single "55" in slot 1 of call 1226 is followed by run 55's opening "1", "2" and "3".
        UiHelper.addAllStrings(list,
                "61", "62", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        UiHelper.addAllStrings(list,
                "51", "52", "53", "54"
        );
        // Run 55 starts in slot 2 of call 1226 and counts "1" to "78", the same length as run 22.
        // It ends at a total of 4979, in slot 3 of call 1245. Run 56 therefore begins in slot 4 of
        // that call.
        UiHelper.addAllStrings(list,
                "55", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        UiHelper.addAllStrings(list,
                "28", "29", "30", "31"
        );
        UiHelper.addAllStrings(list,
                "32", "33", "34", "35"
        );
        UiHelper.addAllStrings(list,
                "36", "37", "38", "39"
        );
        UiHelper.addAllStrings(list,
                "40", "41", "42", "43"
        );
        UiHelper.addAllStrings(list,
                "44", "45", "46", "47"
        );
        UiHelper.addAllStrings(list,
                "48", "49", "50", "51"
        );
        UiHelper.addAllStrings(list,
                "52", "53", "54", "55"
        );
        UiHelper.addAllStrings(list,
                "56", "57", "58", "59"
        );
        UiHelper.addAllStrings(list,
                "60", "61", "62", "63"
        );
        UiHelper.addAllStrings(list,
                "64", "65", "66", "67"
        );
        UiHelper.addAllStrings(list,
                "68", "69", "70", "71"
        );
        UiHelper.addAllStrings(list,
                "72", "73", "74", "75"
        );
        // Run 56 counts "1" to "96" from slot 4 of call 1245 and raises the total to 5075. Because
        // 96 divides by four, run 57 also starts in slot 4, in call 1269, after "94", "95" and
        // "96".
        UiHelper.addAllStrings(list,
                "76", "77", "78", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        UiHelper.addAllStrings(list,
                "54", "55", "56", "57"
        );
        UiHelper.addAllStrings(list,
                "58", "59", "60", "61"
        );
        UiHelper.addAllStrings(list,
                "62", "63", "64", "65"
        );
        UiHelper.addAllStrings(list,
                "66", "67", "68", "69"
        );
        UiHelper.addAllStrings(list,
                "70", "71", "72", "73"
        );
        UiHelper.addAllStrings(list,
                "74", "75", "76", "77"
        );
        UiHelper.addAllStrings(list,
                "78", "79", "80", "81"
        );
        UiHelper.addAllStrings(list,
                "82", "83", "84", "85"
        );
        UiHelper.addAllStrings(list,
                "86", "87", "88", "89"
        );
        UiHelper.addAllStrings(list,
                "90", "91", "92", "93"
        );
        // Run 57 counts "1" to "29" from slot 4 of call 1269 and ends at a total of 5104 = 1276 ×
        // 4. The run closes a call exactly, and from here on every run stays at or under "56".
        UiHelper.addAllStrings(list,
                "94", "95", "96", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        // Run 58 counts "1" to "22" from slot 1 of call 1277 and reaches a total of 5126.
        // Remainder 2 places the next "1" in slot 3 of call 1282, after "21" and "22". The
        // fifty-eighth "1" is passed here.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        // Run 59 begins in slot 3 of call 1282 and counts "1" to "24". Since 24 is a multiple of
        // four, run 60 also begins in slot 3, of call 1288. The total after "24" is 5150.
        UiHelper.addAllStrings(list,
                "21", "22", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        // Run 60 counts just "1" to "13" from slot 3 of call 1288, ending at a total of 5163. With
        // remainder 1, run 61 takes slot 4 of call 1291, after "11", "12" and "13".
        UiHelper.addAllStrings(list,
                "23", "24", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        // Run 61 occupies slot 4 of call 1291 and counts up to "14", for a total of 5177.
        // Remainder 2 moves run 62's start to slot 2 of call 1295: (4 + 13) mod 4 + 1 = 2.
        UiHelper.addAllStrings(list,
                "11", "12", "13", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        // Run 62 counts "1" to "11" from slot 2 of call 1295. Its last string closes call 1297 at
        // a total of 5188 = 1297 × 4. Run 63 then repeats the same length of eleven from a fresh
        // call.
        UiHelper.addAllStrings(list,
                "14", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        // Run 63 counts "1" to "11" from slot 1 of call 1298 and reaches a total of 5199. Because
        // 11 leaves remainder 3, run 64's "1" is the last string of call 1300, after "9", "10" and
        // "11".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        // Run 64 starts in slot 4 of call 1300 and counts "1" to "18". That brings the total to
        // 5217, ending in slot 1 of call 1305. The following run therefore starts in slot 2.
        UiHelper.addAllStrings(list,
                "9", "10", "11", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        // Run 65 counts "1" to "12" from slot 2 of call 1305, a multiple of four, so run 66 also
        // starts in slot 2. The total after "12" is 5229. This is the sixty-fifth "1" passed.
        UiHelper.addAllStrings(list,
                "18", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        // Run 66 again counts "1" to "12", from slot 2 of call 1308, and ends at a total of 5241.
        // Run 67 keeps slot 2 in call 1311, which makes three consecutive runs starting in the
        // second slot.
        UiHelper.addAllStrings(list,
                "12", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        // Run 67 counts "1" to "30" from slot 2 of call 1311. Its total of 5271 leaves "30" in
        // slot 3 of call 1318, so run 68 starts in slot 4. From there, nine runs in a row all
        // start in slot 4.
        UiHelper.addAllStrings(list,
                "12", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        // Run 68 counts "1" to "52" from slot 4 of call 1318 and raises the total to 5323. Since
        // 52 divides by four, the next run again starts in the fourth slot, in call 1331.
        UiHelper.addAllStrings(list,
                "28", "29", "30", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        // Run 69 repeats run 68 exactly: "1" to "52" from slot 4 of call 1331. It ends at a total
        // of 5375. Its last three values share call 1344 with run 70's "1".
        UiHelper.addAllStrings(list,
                "50", "51", "52", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        // Run 70 counts "1" to "44" from slot 4 of call 1344 and reaches a total of 5419.
        // Forty-four is a multiple of four, so run 71 likewise starts in slot 4, in call 1355.
        UiHelper.addAllStrings(list,
                "50", "51", "52", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        // Run 71 counts "1" to "28" from slot 4 of call 1355 and ends at a total of 5447. This is
        // the seventy-first "1". Run 72 keeps the same slot and the same length.
        UiHelper.addAllStrings(list,
                "42", "43", "44", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        // Run 72 counts "1" to "28" again, from slot 4 of call 1362, and brings the total to 5475.
        // That leaves 761 strings for the remaining 42 runs.
        UiHelper.addAllStrings(list,
                "26", "27", "28", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        // Run 73 counts "1" to "20" from slot 4 of call 1369, ending at a total of 5495. Because
        // 20 is a multiple of four, run 74 still starts in the last slot, in call 1374.
        UiHelper.addAllStrings(list,
                "26", "27", "28", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        // Run 74 counts "1" to "56" from slot 4 of call 1374. This is the longest run from here to
        // the end, and it raises the total to 5551. The slot stays at 4 for run 75, in call 1388.
        UiHelper.addAllStrings(list,
                "18", "19", "20", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        UiHelper.addAllStrings(list,
                "38", "39", "40", "41"
        );
        UiHelper.addAllStrings(list,
                "42", "43", "44", "45"
        );
        UiHelper.addAllStrings(list,
                "46", "47", "48", "49"
        );
        UiHelper.addAllStrings(list,
                "50", "51", "52", "53"
        );
        // Run 75 counts "1" to "40" from slot 4 of call 1388 and reaches a total of 5591. It is
        // the last of eight lengths in a row that divide by four (52, 52, 44, 28, 28, 20, 56, 40),
        // which is why runs 68 to 76 all start in slot 4.
        UiHelper.addAllStrings(list,
                "54", "55", "56", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        UiHelper.addAllStrings(list,
                "30", "31", "32", "33"
        );
        UiHelper.addAllStrings(list,
                "34", "35", "36", "37"
        );
        // Run 76 starts in slot 4 of call 1398 and counts "1" to "31". Its remainder of 3 ends the
        // streak: (4 + 30) mod 4 + 1 = 3, so run 77 opens in slot 3 of call 1406. The total after
        // "31" is 5622.
        UiHelper.addAllStrings(list,
                "38", "39", "40", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        UiHelper.addAllStrings(list,
                "26", "27", "28", "29"
        );
        // Run 77 counts "1" to "50" from slot 3 of call 1406 and ends at a total of 5672 = 1418 ×
        // 4. The final "50" closes call 1418, and run 78 starts on a fresh call.
        UiHelper.addAllStrings(list,
                "30", "31", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        UiHelper.addAllStrings(list,
                "43", "44", "45", "46"
        );
        UiHelper.addAllStrings(list,
                "47", "48", "49", "50"
        );
        // Run 78 counts "1" to "40" from slot 1 of call 1419. Forty divides by four, so the total
        // of 5712 = 1428 × 4 again falls on a call boundary. This is the seventy-eighth "1".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        // Run 79 counts "1" to "46" from slot 1 of call 1429 and brings the total to 5758. With
        // remainder 2, run 80's "1" goes in slot 3 of call 1440, after "45" and "46".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        UiHelper.addAllStrings(list,
                "37", "38", "39", "40"
        );
        UiHelper.addAllStrings(list,
                "41", "42", "43", "44"
        );
        // Run 80 counts "1" to "42" from slot 3 of call 1440 and ends at a total of 5800 = 1450 ×
        // 4. The run finishes exactly at the end of a call, with 436 strings left.
        UiHelper.addAllStrings(list,
                "45", "46", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        UiHelper.addAllStrings(list,
                "19", "20", "21", "22"
        );
        UiHelper.addAllStrings(list,
                "23", "24", "25", "26"
        );
        UiHelper.addAllStrings(list,
                "27", "28", "29", "30"
        );
        UiHelper.addAllStrings(list,
                "31", "32", "33", "34"
        );
        UiHelper.addAllStrings(list,
                "35", "36", "37", "38"
        );
        UiHelper.addAllStrings(list,
                "39", "40", "41", "42"
        );
        // Run 81 counts "1" to "29" from slot 1 of call 1451 and raises the total to 5829.
        // Remainder 1 leaves "29" alone in slot 1 of call 1458, so run 82 starts in slot 2.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        // Run 82 counts "1" to "19" from slot 2 of call 1458 and ends at a total of 5848 = 1462 ×
        // 4. Run 83 starts on a fresh call. This is the eighty-second "1".
        UiHelper.addAllStrings(list,
                "29", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        // Run 83 counts "1" to "36" from slot 1 of call 1463. Thirty-six divides by four, so the
        // total of 5884 = 1471 × 4 closes a call again, and run 84 starts in slot 1.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        UiHelper.addAllStrings(list,
                "25", "26", "27", "28"
        );
        UiHelper.addAllStrings(list,
                "29", "30", "31", "32"
        );
        UiHelper.addAllStrings(list,
                "33", "34", "35", "36"
        );
        // Run 84 counts "1" to "25" from slot 1 of call 1472 and reaches a total of 5909. Its
        // single leftover "25" shares call 1478 with run 85's first three values.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        UiHelper.addAllStrings(list,
                "17", "18", "19", "20"
        );
        UiHelper.addAllStrings(list,
                "21", "22", "23", "24"
        );
        // Run 85 starts in slot 2 of call 1478 and counts "1" to "22", for a total of 5931.
        // Remainder 2 puts run 86's "1" in slot 4 of call 1483, after "20", "21" and "22".
        UiHelper.addAllStrings(list,
                "25", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        // Run 86 counts "1" to "17" from slot 4 of call 1483 and ends at a total of 5948 = 1487 ×
        // 4. Its last string closes call 1487, and run 87 opens the next call.
        UiHelper.addAllStrings(list,
                "20", "21", "22", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        // Run 87 counts "1" to "19" from slot 1 of call 1488 and brings the total to 5967. Since
        // 19 leaves remainder 3, run 88's "1" is the last string of call 1492. This is the
        // eighty-seventh "1".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        UiHelper.addAllStrings(list,
                "9", "10", "11", "12"
        );
        UiHelper.addAllStrings(list,
                "13", "14", "15", "16"
        );
        // Run 88 counts "1" to "26" from slot 4 of call 1492 and reaches a total of 5993. Its
        // remainder of 2 puts run 89's start in slot 2 of call 1499, after the lone "26".
        UiHelper.addAllStrings(list,
                "17", "18", "19", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        UiHelper.addAllStrings(list,
                "18", "19", "20", "21"
        );
        UiHelper.addAllStrings(list,
                "22", "23", "24", "25"
        );
        // Run 89 counts "1" to "30" from slot 2 of call 1499, for a total of 6023. Thirty leaves
        // remainder 2, so run 90 starts in slot 4 of call 1506, after "28", "29" and "30".
        UiHelper.addAllStrings(list,
                "26", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        UiHelper.addAllStrings(list,
                "12", "13", "14", "15"
        );
        UiHelper.addAllStrings(list,
                "16", "17", "18", "19"
        );
        UiHelper.addAllStrings(list,
                "20", "21", "22", "23"
        );
        UiHelper.addAllStrings(list,
                "24", "25", "26", "27"
        );
        // Run 90 counts "1" to "20" from slot 4 of call 1506 and ends at a total of 6043. Because
        // 20 divides by four, run 91 also starts in slot 4, in call 1511.
        UiHelper.addAllStrings(list,
                "28", "29", "30", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        UiHelper.addAllStrings(list,
                "14", "15", "16", "17"
        );
        // Run 91 counts "1" to "15" from slot 4 of call 1511 and raises the total to 6058.
        // Remainder 3 moves run 92 to slot 3 of call 1515, after "14" and "15".
        UiHelper.addAllStrings(list,
                "18", "19", "20", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        UiHelper.addAllStrings(list,
                "10", "11", "12", "13"
        );
        // Run 92 counts "1" to "21" from slot 3 of call 1515 and reaches a total of 6079. Only 157
        // strings remain, spread over 22 more runs. Run 93's "1" takes slot 4 of call 1520.
        UiHelper.addAllStrings(list,
                "14", "15", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        // Run 93 starts in slot 4 of call 1520 and counts "1" to "11", ending at a total of 6090.
        // Eleven leaves remainder 3, so run 94 begins in slot 3 of call 1523, after "10" and "11".
        UiHelper.addAllStrings(list,
                "19", "20", "21", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        // Run 94 counts "1" to "8" from slot 3 of call 1523, for a total of 6098. Eight divides by
        // four, so run 95 also starts in slot 3, in call 1525. This is the ninety-fourth "1".
        UiHelper.addAllStrings(list,
                "10", "11", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        // Run 95 counts "1" to "8" from slot 3 of call 1525 and reaches a total of 6106, the same
        // length and slot as run 94. Run 96 again starts in slot 3, in call 1527.
        UiHelper.addAllStrings(list,
                "7", "8", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        // Run 96 counts "1" to "19" from slot 3 of call 1527 and raises the total to 6125.
        // Nineteen leaves remainder 3, so "19" fills slot 1 of call 1532 and run 97 begins in slot
        // 2.
        UiHelper.addAllStrings(list,
                "7", "8", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        UiHelper.addAllStrings(list,
                "11", "12", "13", "14"
        );
        UiHelper.addAllStrings(list,
                "15", "16", "17", "18"
        );
        // Run 97 is only "1" to "5", starting in slot 2 of call 1532, and it ends at a total of
        // 6130. The last two values "4" and "5" share call 1533 with run 98's "1" and "2".
        UiHelper.addAllStrings(list,
                "19", "1", "2", "3"
        );
        // Run 98 counts "1" to "8" from slot 3 of call 1533 and reaches a total of 6138. Its
        // length divides by four, so run 99 also starts in slot 3, in call 1535.
        UiHelper.addAllStrings(list,
                "4", "5", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        // Run 99 counts "1" to "8" from slot 3 of call 1535, ending at a total of 6146. This is
        // the ninety-ninth "1". Run 100 keeps slot 3, in call 1537.
        UiHelper.addAllStrings(list,
                "7", "8", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        // Run 100 counts "1" to "11" from slot 3 of call 1537 and brings the total to 6157. Its
        // "11" is alone in slot 1 of call 1540, so run 101 starts in slot 2.
        UiHelper.addAllStrings(list,
                "7", "8", "1", "2"
        );
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
        UiHelper.addAllStrings(list,
                "7", "8", "9", "10"
        );
        // Run 101 repeats the length eleven, counting "1" to "11" from slot 2 of call 1540. It
        // ends at a total of 6168 = 1542 × 4, exactly on a call boundary.
        UiHelper.addAllStrings(list,
                "11", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        UiHelper.addAllStrings(list,
                "8", "9", "10", "11"
        );
        // Run 102 counts "1" to "8" from slot 1 of call 1543. Eight divides by four, so the total
        // of 6176 = 1544 × 4 again closes a call before run 103 starts.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        UiHelper.addAllStrings(list,
                "5", "6", "7", "8"
        );
        // This call holds two run starts. Run 103 is "1" to "3", the shortest length found, in
        // slots 1 to 3 of call 1545, and run 104's "1" follows in slot 4 at a total of 6180. Run
        // 104 counts up to "9" and ends at 6188 = 1547 × 4.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "1"
        );
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        UiHelper.addAllStrings(list,
                "6", "7", "8", "9"
        );
        // Run 105 counts "1" to "5" from slot 1 of call 1548 and reaches a total of 6193. The
        // single "5" opens call 1549, whose remaining three slots start run 106.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        // Run 106 counts "1" to "4" from slot 2 of call 1549, ending at a total of 6197. Four
        // divides by four, so run 107 also starts in slot 2, in call 1550, after the lone "4".
        UiHelper.addAllStrings(list,
                "5", "1", "2", "3"
        );
        // Run 107 counts "1" to "7" from slot 2 of call 1550 and ends at a total of 6204 = 1551 ×
        // 4. Only 32 strings remain after it, across seven more runs.
        UiHelper.addAllStrings(list,
                "4", "1", "2", "3"
        );
        UiHelper.addAllStrings(list,
                "4", "5", "6", "7"
        );
        // Run 108 fills slots 1 to 3 of call 1552 with "1" to "3", and run 109 starts in slot 4 at
        // a total of 6208. That makes this the second call holding two "1" values, the 108th and
        // 109th passed.
        UiHelper.addAllStrings(list,
                "1", "2", "3", "1"
        );
        // Run 109 continues here with "2" to "5" and ends after "6" in slot 1 of call 1554, at a
        // total of 6213. Its six strings leave remainder 2, so the next start slot is (4 + 5) mod
        // 4 + 1 = 2.
        UiHelper.addAllStrings(list,
                "2", "3", "4", "5"
        );
        // Run 110 is "1" to "3" in slots 2 to 4 of call 1554, ending at a total of 6216 = 1554 ×
        // 4. Run 111 therefore begins at the head of the next call.
        UiHelper.addAllStrings(list,
                "6", "1", "2", "3"
        );
        // Run 111 counts "1" to "5" from slot 1 of call 1555 and reaches a total of 6221. The "5"
        // is alone in slot 1 of call 1556, ahead of run 112's "1", "2" and "3".
        UiHelper.addAllStrings(list,
                "1", "2", "3", "4"
        );
        // Run 112 counts "1" to "4" from slot 2 of call 1556, ending at a total of 6225. A length
        // of four keeps run 113 in slot 2, in call 1557, after the lone "4".
        UiHelper.addAllStrings(list,
                "5", "1", "2", "3"
        );
        // Run 113 counts "1" to "5" from slot 2 of call 1557 and reaches a total of 6230.
        // Remainder 1 moves the final run's start to slot 3 of call 1558, after "4" and "5".
        UiHelper.addAllStrings(list,
                "4", "1", "2", "3"
        );
        // Run 114, the last, starts in slot 3 of call 1558 with "1" and "2" and counts up to "6".
        // Its six strings end exactly at slot 4 of call 1559, so the whole sequence totals 6236 =
        // 1559 × 4.
        UiHelper.addAllStrings(list,
                "4", "5", "1", "2"
        );
        // The 1559th and final call passes "3" to "6" and completes run 114. No statement follows
        // it, so populate returns as soon as UiHelper.addAllStrings returns here.
        UiHelper.addAllStrings(list,
                "3", "4", "5", "6"
        );
    }
}
