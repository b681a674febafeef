/*
 * Accepts a timestamp by comparing a value derived from it against an int array built from one
 * recur rule part. The mode decides both the rule part and how the value is derived.
 */
package app.util;

import recur.Recur;
import recur.RecurPart;
import recur.TimeFilter;

public final class TimeRangeFilter implements TimeFilter {
    public final int mode;
    public final int[] days;

    /**
     * Mode 3 reads BYMONTH, modes 1 and 2 read BYSECOND, and 0 or any other value reads BYMINUTE.
     */
    public TimeRangeFilter(Recur recur, int i) {
        this.mode = i;
        switch (this.mode) {
            case 0:
            default: {
                this.days = com.bumptech.glide.g.a(recur.getValues(RecurPart.BYMINUTE));
                return;
            }
            case 3: {
                this.days = com.bumptech.glide.g.a(recur.getValues(RecurPart.BYMONTH));
                return;
            }
            case 1:
            case 2:
        }
        this.days = com.bumptech.glide.g.a(recur.getValues(RecurPart.BYSECOND));
    }

    public TimeRangeFilter() {
        this.mode = 0;
        this.days = new int[]{360, 640};
    }

    @Override
    public boolean accept(long time) {
        // Mode 1 uses c0, mode 2 uses n0, and every other mode, 3 included, uses d0. The result is
        // true when g.a0 returns a negative number.
        switch (this.mode) {
            case 0:
            default: {
                return com.bumptech.glide.g.a0(com.bumptech.glide.g.d0(time), this.days) < 0;
            }
            case 1: {
                return com.bumptech.glide.g.a0(com.bumptech.glide.g.c0(time), this.days) < 0;
            }
            case 2:
        }
        return com.bumptech.glide.g.a0(com.bumptech.glide.g.n0(time), this.days) < 0;
    }
}
