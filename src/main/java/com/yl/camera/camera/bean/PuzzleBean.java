package com.yl.camera.camera.bean;

import java.io.Serializable;

/**
 * One device image offered for the puzzle. Serializable, since the chosen ones travel in an Intent.
 */
public class PuzzleBean implements Serializable {
    private String _name;
    /**
     * File path that the grid loads with Glide.
     */
    private String _path;
    /**
     * Set while the image is checked in the grid; GridListAdapter keeps check_count_current in
     * step with it.
     */
    private boolean _check;
    /** Date modified in seconds, as text. */
    private String _date;

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_path() {
        return _path;
    }

    public void set_path(String _path) {
        this._path = _path;
    }

    public boolean is_check() {
        return _check;
    }

    public void set_check(boolean _check) {
        this._check = _check;
    }

    public String get_date() {
        return _date;
    }

    public void set_date(String _date) {
        this._date = _date;
    }
}
