package com.brivofen.kuka.data.bean;

import java.util.List;

/** The user's sign-in state: the streak, the prize minutes of the cycle and its days. */
public class GetSginInInfoBean {
    private int goOnSignDays;
    private int cycleTotalPrize;
    private List<SignInCycleListDTO> signInCycleList;

    public int getGoOnSignDays() {
        return goOnSignDays;
    }

    public int getCycleTotalPrize() {
        return cycleTotalPrize;
    }

    public List<SignInCycleListDTO> getSignInCycleList() {
        return signInCycleList;
    }

    /** One day of the cycle (or one award): its date, whether it is signed, its prize minutes. */
    public static class SignInCycleListDTO {
        private String signDate;
        private boolean signIn;
        private int prize;

        public String getSignDate() {
            return signDate;
        }

        public boolean getSignIn() {
            return signIn;
        }

        public int getPrize() {
            return prize;
        }
    }
}
