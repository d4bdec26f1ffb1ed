/*
 * Carries one nickname string, set through the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

public class ChildNickNameAddEvent {
    public String nickName;
    
    public ChildNickNameAddEvent(String nickName){
        this.nickName = nickName;
    }
}
