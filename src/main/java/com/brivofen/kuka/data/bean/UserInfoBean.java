package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/** The type argument of the stored profile DPageBase. */
public class UserInfoBean implements Serializable {
}
