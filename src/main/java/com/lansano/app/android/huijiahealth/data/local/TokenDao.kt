package com.lansano.app.android.huijiahealth.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lansano.app.android.entity.Token
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Keeps the login token in SQLite, one row at most: a new insert replaces the earlier token.
 */
class TokenDao(context: Context) : SQLiteOpenHelper(context, "token.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE token (id INTEGER PRIMARY KEY, member_code TEXT, nonce_str TEXT, expire TEXT, digest TEXT, client_id TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS token")
        onCreate(db)
    }

    fun insert(token: Token) {
        writableDatabase.execSQL("INSERT OR REPLACE INTO token VALUES (1, ?, ?, ?, ?, ?)",
                arrayOf(token.memberCode, token.nonceStr, token.expire, token.digest, token.clientId))
    }

    fun delete(token: Token) {
        writableDatabase.execSQL("DELETE FROM token WHERE member_code = ?", arrayOf(token.memberCode))
    }

    /**
     * Reads when subscribed; emits the stored token, or completes empty when there is none.
     */
    fun findToken(): Flowable<Token> = Maybe.fromCallable<Token> {
        readableDatabase.rawQuery("SELECT member_code, nonce_str, expire, digest, client_id FROM token", null).use {
            if (it.moveToFirst()) Token(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4)) else null
        }
    }.toFlowable()
}
