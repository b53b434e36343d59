/*
 * Carries the about-us text as one string, with a getter and no setter.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：我们是谁
 */
public class AboutUs implements Serializable {

    private String AboutContent;

    public String getAboutContent() {
        return AboutContent;
    }
}
