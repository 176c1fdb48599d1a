/*
 * Computes the active baby's age in whole months, counting a started month as a full one, from the
 * birthday stored in the database. A single instance is created on the first getInstance call and
 * keeps that call's Context.
 */
package com.telvorix.android.utility;

import android.content.Context;

import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;

import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

public class CalculateBirth {
    private static CalculateBirth mInstance;

    public static CalculateBirth getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CalculateBirth(context);
        }

        return mInstance;
    }

    private Context context;

    public CalculateBirth(Context context) {
        this.context = context;
    }

    public int calMonthBaby() {
        BabyInfo babyInfo = DatabaseManager.getActiveBabyInfo();
        // Returns 0 when there is no active baby or no birthday, the same value as for a baby born
        // today.
        if (babyInfo == null) {
            return 0;
        }

        Date birthDate = babyInfo.birthday;
        if (birthDate == null) {
            return 0;
        }

        // The stored instant is converted to a calendar date in the device's default zone before
        // it is compared with today.
        Period p = Period.between(
                Instant.ofEpochMilli(birthDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDate(),
                LocalDate.now()
        );

        // a started month counts as a full month
        if (p.getDays() == 0) {
            // Born Jan 10: on Mar 10 the period is 2 months 0 days, giving 2. On Mar 11 it is 2
            // months 1 day, giving 3.
            return (int) p.toTotalMonths();
        } else {
            return (int) p.toTotalMonths() + 1;
        }
    }


}
