/*
 * Carries one poem's text in a single data property that Firebase fills through setData from a
 * node's data key.
 */
package model;

/**
 * One poem as the Realtime Database stores it under "poetry"; Firebase needs the no-argument
 * constructor and the accessors.
 */
public class Poem {
    private String data;

    public Poem() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
