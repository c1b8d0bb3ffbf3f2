/*
 * Groups int constants into three nested interfaces, so other classes can refer to them by
 * interface name or pick them up by implementing an interface.
 */
package unnamed;

public class Constants {

    public interface ActionCodes {
        int CODE_1 = 1;
        int CODE_2 = 2;
        /**
         * Values 1, 2 and 4 are distinct powers of two, so they can be combined with bitwise OR
         * without overlapping.
         */
        int CODE_4 = 4;
    }

    public interface StateCodes {
        int STATE_1 = 1;
    }

    public interface CodeValues {
        int VALUE_345 = 345;
        int VALUE_11 = 11;
        int VALUE_197 = 197;
        int VALUE_148 = 148;
        int VALUE_151 = 151;
        int VALUE_153 = 153;
        int VALUE_346 = 346;
        int VALUE_107 = 107;
        /**
         * Holds the same value as VALUE_346; likewise VALUE_347B, VALUE_344B and VALUE_385B repeat
         * their unsuffixed partners, so comparisons cannot tell these pairs apart.
         */
        int VALUE_346B = 346;
        int VALUE_194 = 194;
        int VALUE_166 = 166;
        int VALUE_353 = 353;
        int VALUE_352 = 352;
        int VALUE_344 = 344;
        int VALUE_31 = 31;
        int VALUE_108 = 108;
        int VALUE_357 = 357;
        int VALUE_213 = 213;
        int VALUE_150 = 150;
        int VALUE_109 = 109;
        int VALUE_196 = 196;
        int VALUE_354 = 354;
        int VALUE_152 = 152;
        int VALUE_347 = 347;
        int VALUE_167 = 167;
        int VALUE_347B = 347;
        int VALUE_195 = 195;
        int VALUE_217 = 217;
        int VALUE_385 = 385;
        int VALUE_154 = 154;
        int VALUE_344B = 344;
        int VALUE_351 = 351;
        int VALUE_216 = 216;
        int VALUE_214 = 214;
        int VALUE_149 = 149;
        int VALUE_215 = 215;
        int VALUE_385B = 385;
        int VALUE_1 = 1;
    }
}
