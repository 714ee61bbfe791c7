/*
 * Pairs a Type code with a school model and a teacher model, plus an isShowItem flag that starts
 * true.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class SchoolAdminModel {
	
	/**
	 * The two named values for Type. Nothing here enforces that the matching model field is
	 * non-null. The fields are public, so they can be changed without going through the setters.
	 */
	public static final int School = 1;
	public static final int Teacher = 2;
	
	public int Type;
	public SchoolModel schoolModel;
	public TeacherModel teacherModel;
	
	public boolean isShowItem=true;
	public boolean isShowItem() {
		return isShowItem;
	}
	public void setShowItem(boolean isShowItem) {
		this.isShowItem = isShowItem;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		this.Type = type;
	}
	public SchoolModel getSchoolModel() {
		return schoolModel;
	}
	public void setSchoolModel(SchoolModel schoolModel) {
		this.schoolModel = schoolModel;
	}
	public TeacherModel getTeacherModel() {
		return teacherModel;
	}
	public void setTeacherModel(TeacherModel teacherModel) {
		this.teacherModel = teacherModel;
	}
}
