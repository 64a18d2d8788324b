package com.ralneria.simulatoritfull;

class DbHeader {
    int id;
    String caption;

    /**
     * Defaults mark an unset header: id -1 and an empty caption.
     */
    DbHeader() {
        id = -1;
        caption = "";
    }

    DbHeader(int id, String caption) {
        this.id = id;
        this.caption = caption;
    }
}
