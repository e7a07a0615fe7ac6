/*
 * Keeps the accounts that have logged in before in the userlogin table of a DBHelper database at
 * version 2. Usernames and passwords are stored in Des3-encoded form, and each stored password
 * gets one leading "@" that the read methods strip before decoding. Lookups encode the username
 * they are given, so matches are made on the encoded text. dbHelper is created only when storage
 * permission is held; without it, every method fails inside its try block and returns its default
 * value. saveUser deletes any existing row for the name before inserting, so a re-saved user moves
 * to the end of the table.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.game.sdk.db.DBHelper;
import com.game.sdk.domain.UserInfo;
import com.welvivex.security.des3.Des3;

import java.util.ArrayList;
import java.util.List;

public class UserLoginInfodao {
	/**
	 * Stays null when the storage permission check fails in the constructor.
	 */
	private DBHelper dbHelper = null;
	/**私有化构造方法**/
	private static UserLoginInfodao instance;
	private UserLoginInfodao(Context context){
		if(BaseAppUtil.hasStoragePermission(context)){
			dbHelper = new DBHelper(context.getApplicationContext(), null, 2);
		}
	}
	/**获取UserLoginInfodao入口**/
	public static UserLoginInfodao getInstance(Context context){
		// Built on first call with that call's context; clearInstance is the only way to rebuild
		// it.
		if(instance == null){
			instance = new UserLoginInfodao(context);
		}
		return instance;
	}
	/**
	 * 获取已经登陆过的用户
	 */
	public List<UserInfo> getUserList(){
		List<UserInfo> list = new ArrayList<UserInfo>();
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				String sql = "select * from userlogin";
				Cursor cursor = db.rawQuery(sql, null);
				try {
					// Starts from the last row and walks backwards, so rows A, B, C come out as C,
					// B, A, with the most recently inserted row first.
					if(cursor.moveToLast()){
						UserInfo u = new UserInfo();
						String username=  cursor.getString(cursor.getColumnIndex("username"));
						String password = cursor.getString(cursor.getColumnIndex("password"));
						u.username = username;
						u.password = password;
						// Drops the "@" prefix that saveUser adds before the stored value is
						// decoded.
						u.password = u.password.substring(1,u.password.length());
						u.username = Des3.decode(u.username);
						u.password = Des3.decode(u.password);
						list.add(u);
					}
				} catch (Exception e) {
				}
				// This loop has no inner catch, so a failure here returns only the entries
				// collected before it.
				while(cursor.moveToPrevious()){
					UserInfo u = new UserInfo();
					String username=  cursor.getString(cursor.getColumnIndex("username"));
					String password = cursor.getString(cursor.getColumnIndex("password"));
					u.username = username;
					u.password = password;
					u.password = u.password.substring(1,u.password.length());
					u.username = Des3.decode(u.username);
					u.password = Des3.decode(u.password);

					list.add(u);
				}
				cursor.close();
			}

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * 获得用户的密码
	 */
	public String getPassword(String username) {
		String password = "";
		try {
			// Encoded first because rows hold only the encoded form of the username.
			username = Des3.encode(username);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				String sql = "select * from userlogin where username =?";
				Cursor cursor = db.rawQuery(sql, new String[]{username});
				if(cursor.moveToNext()){
					String s = cursor.getString(cursor.getColumnIndex("password"));
					// Takes the first matching row and removes its one-character prefix.
					password = s.substring(1,s.length());
				}
				cursor.close();
			}

			db.close();
			password = Des3.decode(password);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing helper, yields an empty string.
			password = "";
		}

		return password;
	}
	/**保存用户，已经登陆过的用户
	 * @param username 用户名
	 * @param password 密码
	 */
	public void saveUser(String username,String password) {
		// Empty or null names are ignored; the password is not checked.
		if(TextUtils.isEmpty(username)){
			return;
		}
		try {
			// Deleting first keeps at most one row per username and puts the new row last, where
			// getLastUser reads.
			deleteUser(username);
			// Only the username is trimmed before encoding; the password is encoded as given.
			username = Des3.encode(username.trim());
			password = Des3.encode(password);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				String sql = "insert into userlogin(username,password) values(?,?)";
				// The "@" is stored in front of the encoded password; every reader strips exactly
				// one leading character.
				Object[] values = new Object[]{username,"@"+password};
				db.execSQL(sql, values);
			}

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After this call, the next getInstance builds a new object and checks the storage permission
	 * again.
	 */
	public void clearInstance(){
		if(instance !=null){
			instance = null;
		}
	}
	/**从数据中清除某个用户
	 */
	public void deleteUser(String username) {
		try {
			// Must use the same encoding as saveUser, or no row matches.
			username = Des3.encode(username);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if(db.isOpen()){
				String sql = "delete from userlogin where username=?";
				db.execSQL(sql,new String[]{username});
			}

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取最后一个用户信息
	 */
	public UserInfo getLastUser(){
		// Returned with empty fields when the table has no rows or the read fails.
		UserInfo u=new UserInfo();
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				String sql = "select * from  userlogin";
				Cursor cursor = db.rawQuery(sql, null);
				// The last row is the most recently saved user, since saveUser always deletes and
				// then re-inserts.
				if(cursor.moveToLast()){
					String username=  cursor.getString(cursor.getColumnIndex("username"));
					String password = cursor.getString(cursor.getColumnIndex("password"));
					u.username = username;
					u.password = password;
					u.password = u.password.substring(1,u.password.length());
					u.username = Des3.decode(u.username);
					u.password = Des3.decode(u.password);
				}
				cursor.close();
			}

			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return u;
	}
	/**判断用户是否存在
	 */
	public boolean hasUser(String username) {
		boolean ret = false;
		try {
			username = Des3.encode(username);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if(db.isOpen()){
				String sql = "select * from userlogin where username=?";
				Cursor cursor = db.rawQuery(sql, new String[]{username});
				// True as soon as at least one row matches the encoded name.
				ret = cursor.moveToNext();
				cursor.close();
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}
}
