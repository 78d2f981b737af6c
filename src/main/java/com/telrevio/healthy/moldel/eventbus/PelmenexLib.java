/*
 * Holds a byte array fixed at construction; getData returns that same array, whose contents stay
 * mutable.
 */
package com.telrevio.healthy.moldel.eventbus;

public class PelmenexLib {
    public final byte[] data;

    public byte[] getData() {
        return data;
    }

    public PelmenexLib(byte[] data){
        this.data=data;
    }
}
