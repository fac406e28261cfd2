package com.util.search;

import java.util.List;

public class SearchCondition {

	/**
	 * @param condition
	 *            List
	 * @param item
	 *            String
	 * @param relation
	 *            String
	 * @param value
	 *            String
	 * @return List
	 */
	public static List addCondition(List condition, String item, String relation, String value) {
		// The given list itself is changed and returned, not a copy.
		// A null or empty value adds nothing.
		if (value != null && !"".equals(value)) {
			SearchModel s = new SearchModel();
			s.setItem(item);
			s.setRelation(relation);
			s.setValue(value);
			condition.add(s);
		}
		return condition;
	}

	/**
	 * @param condition
	 *            List
	 * @param item
	 *            String
	 * @param relation
	 *            String
	 * @param value
	 *            Integer
	 * @return List
	 */
	public static List addCondition(List condition, String item, String relation, Integer value) {
		// Only a null value is skipped; 0 is still added.
		if (value != null && !"".equals(value)) {
			SearchModel s = new SearchModel();
			s.setItem(item);
			s.setRelation(relation);
			// For example, 5 is stored as "5".
			s.setValue(value.intValue() + "");
			condition.add(s);
		}
		return condition;
	}
}
