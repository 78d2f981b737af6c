package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_PersonalData extends DataSupport {
}
