package com.global.tomorrow.model.entity;

/**
 * 分页的分销收入明细（DIS_DETAIL），与销售明细同一形状
 */
public class DistributeDetail extends SalesDetail {
}
