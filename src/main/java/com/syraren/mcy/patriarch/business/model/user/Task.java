/*
 * Describes one task: its type, name, description, reward and progress counters.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * A spring bud task; finished 1 when done, done of total times.
 */
public class Task {

    private int type;
    private String name;
    private String descrip;
    /**
     * Buds awarded for the task, as an int.
     */
    private int addBuds;
    /**
     * Progress count read against total, e.g. done 2 and total 5 gives a bar at two fifths.
     */
    private int done;
    private int total;
    /**
     * Set on its own; the class does not compute it from done and total.
     */
    private int finished;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getAddBuds() {
        return addBuds;
    }

    public void setAddBuds(int addBuds) {
        this.addBuds = addBuds;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
