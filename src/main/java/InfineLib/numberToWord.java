/*
 * Turns a non-negative int into words by recursion: each range picks the largest Indian group that
 * fits, then spells the count and the remainder through convert again.
 */
package InfineLib;

/** Spells a whole number in Title Case words with Indian grouping (Thousand, Lakh, Crore). */
public class numberToWord {

    private static final String[] UNITS = {"Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    /**
     * A negative number reaches UNITS with a negative index and throws
     * ArrayIndexOutOfBoundsException; no "and" is ever added, so 105 gives "One Hundred Five".
     */
    public String convert(int number) {
        if (number < 20) {
            return UNITS[number];
        }
        if (number < 100) {
            return TENS[number / 10] + (number % 10 != 0 ? " " + UNITS[number % 10] : "");
        }
        if (number < 1000) {
            return group(number, 100, "Hundred");
        }
        if (number < 100000) {
            return group(number, 1000, "Thousand");
        }
        if (number < 10000000) {
            return group(number, 100000, "Lakh");
        }
        return group(number, 10000000, "Crore");
    }

    /**
     * For 12345, 12345 / 1000 = 12 gives "Twelve Thousand" and the remainder 345 gives "Three
     * Hundred Forty Five"; a zero remainder adds nothing.
     */
    private String group(int number, int size, String name) {
        int rest = number % size;
        return convert(number / size) + " " + name + (rest != 0 ? " " + convert(rest) : "");
    }
}
