/*
 * Stores one row's nonzero coefficients as a singly linked list threaded through three parallel
 * arrays. mArrayIndices holds variable ids, or -1 for a freed slot; mArrayValues holds the
 * coefficients; mArrayNextIndices holds the next slot, starting from mHead. Inserts keep ids in
 * ascending order, reuse freed slots and double the arrays when no slot is free. Each insert
 * raises the variable's depth and registers owner with it through addRow, and removals lower depth
 * and can detach owner. Lookups by position or by variable walk the list from mHead, stopping
 * after size steps.
 */
package unnamed;

import java.util.Arrays;

// Row coefficients kept as a linked list inside parallel arrays, ordered by variable id
public class ArrayLinkedVariables implements Row.Variables {
	/**
	 * Threshold used by update: a value or sum whose magnitude is below 0.001 counts as zero.
	 */
	private static float epsilon = 0.001f;
	private final Row owner;
	/**
	 * Number of live entries. Every traversal is also capped at this many steps.
	 */
	int size = 0;
	/**
	 * Slot of the entry with the smallest id, or -1 when the list is empty.
	 */
	private int mHead = -1;
	private SolverVariable mCandidate = null;
	protected final VariablePool system;
	private int[] mArrayIndices;
	private int[] mArrayNextIndices;
	private float[] mArrayValues;
	/**
	 * Until the arrays have filled once, this is the highest slot handed out, so the next free
	 * slot is mLast + 1. After that it holds the most recently freed slot.
	 */
	private int mLast = -1;
	/**
	 * Set once slots have been handed out up to the end of the arrays, which switches the
	 * free-slot choice from appending to reuse.
	 */
	private boolean mDidFillOnce = false;
	/**
	 * Current array capacity, doubled on each growth (8, 16, 32, ...).
	 */
	private int mMaxSize = 8;

	ArrayLinkedVariables(Row owner, VariablePool system) {
		mArrayIndices = new int[mMaxSize];
		mArrayNextIndices = new int[mMaxSize];
		mArrayValues = new float[mMaxSize];
		this.owner = owner;
		this.system = system;
	}

	public int getSize() {
		return size;
	}

	/**
	 * Detaches owner from every listed variable, then resets the list and slot bookkeeping so the
	 * next insert lands in slot 0. Depth is not lowered here.
	 */
	public final void clear() {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; i++) {
			SolverVariable solverVariable = system.variables[mArrayIndices[current]];
			if (solverVariable != null) {
				solverVariable.removeRow(owner);
			}
			current = mArrayNextIndices[current];
		}

		mHead = -1;
		mLast = -1;
		mDidFillOnce = false;
		size = 0;
	}

	/**
	 * Returns the variable at list position index, where 0 is the smallest id, by walking from
	 * mHead. Returns null when index is at or past size.
	 */
	public SolverVariable getVariable(int index) {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; i++) {
			if (i == index) {
				return system.variables[mArrayIndices[current]];
			}

			current = mArrayNextIndices[current];
		}

		return null;
	}

	/**
	 * Sets the coefficient rather than accumulating it. Zero removes the entry, and an existing
	 * entry is overwritten in place without changing depth or row links. Otherwise a new entry is
	 * linked in id order.
	 */
	public final void add(SolverVariable variable, float value) {
		if (value == 0) {
			removeVariable(variable, true);
		} else {
			int current = mHead;
			// With an empty list the entry always goes in slot 0.
			if (current == -1) {
				mHead = 0;
				mArrayValues[mHead] = value;
				mArrayIndices[mHead] = variable.id;
				mArrayNextIndices[mHead] = -1;
				variable.depth++;
				variable.addRow(owner);
				size += 1;
				if (!mDidFillOnce) {
					mLast++;
					if (mLast >= mArrayIndices.length) {
						mDidFillOnce = true;
						mLast = mArrayIndices.length - 1;
					}
				}
			} else {
				int previous = -1;

				int i;
				// Scans the whole list. Because ids ascend, previous ends at the last entry with a
				// smaller id, or stays -1 when the new id is the smallest.
				for (i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
					if (mArrayIndices[current] == variable.id) {
						mArrayValues[current] = value;
						return;
					}

					if (mArrayIndices[current] < variable.id) {
						previous = current;
					}

					++i;
				}

				// Chooses a free slot. Before the first fill it appends after mLast. After that it
				// uses the freed slot mLast if that slot is marked -1, and otherwise falls through
				// to a linear search for any -1 slot.
				int availableSpot = mLast + 1;
				if (mDidFillOnce) {
					if (mArrayIndices[mLast] == -1) {
						availableSpot = mLast;
					} else {
						availableSpot = mArrayIndices.length;
					}
				}

				if (availableSpot >= mArrayIndices.length && size < mArrayIndices.length) {
					for (int spot = 0; spot < mArrayIndices.length; spot++) {
						if (mArrayIndices[spot] == -1) {
							availableSpot = spot;
							break;
						}
					}
				}

				// No free slot was found, so the arrays grow. Example: with all 8 slots used,
				// availableSpot becomes 8, capacity 16 and mLast 7, and the increment below moves
				// mLast to 8.
				if (availableSpot >= mArrayIndices.length) {
					availableSpot = mArrayIndices.length;
					mMaxSize *= 2;
					mDidFillOnce = false;
					mLast = availableSpot - 1;
					mArrayValues = Arrays.copyOf(mArrayValues, mMaxSize);
					mArrayIndices = Arrays.copyOf(mArrayIndices, mMaxSize);
					mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, mMaxSize);
				}

				mArrayIndices[availableSpot] = variable.id;
				mArrayValues[availableSpot] = value;
				// Splices the new slot in after previous, or makes it the new head when no smaller
				// id exists.
				if (previous != -1) {
					mArrayNextIndices[availableSpot] = mArrayNextIndices[previous];
					mArrayNextIndices[previous] = availableSpot;
				} else {
					mArrayNextIndices[availableSpot] = mHead;
					mHead = availableSpot;
				}

				variable.depth++;
				variable.addRow(owner);
				size += 1;
				if (!mDidFillOnce) {
					mLast++;
				}

				// Every slot now holds a live entry, so the next insert must search or grow.
				if (size >= mArrayIndices.length) {
					mDidFillOnce = true;
				}

				if (mLast >= mArrayIndices.length) {
					mDidFillOnce = true;
					mLast = mArrayIndices.length - 1;
				}

			}
		}
	}

	/**
	 * Adds value to the variable's coefficient instead of replacing it, and ignores values within
	 * epsilon of zero. If the sum falls within epsilon, the entry is unlinked. For example, 0.5
	 * plus -0.4996 gives 0.0004, which is zeroed and removed. removeFromDefinition decides whether
	 * owner is also detached from the variable.
	 */
	public void update(SolverVariable variable, float value, boolean removeFromDefinition) {
		if (!(value > -epsilon) || !(value < epsilon)) {
			int current = mHead;
			if (current == -1) {
				mHead = 0;
				mArrayValues[mHead] = value;
				mArrayIndices[mHead] = variable.id;
				mArrayNextIndices[mHead] = -1;
				variable.depth++;
				variable.addRow(owner);
				size += 1;
				if (!mDidFillOnce) {
					mLast++;
					if (mLast >= mArrayIndices.length) {
						mDidFillOnce = true;
						mLast = mArrayIndices.length - 1;
					}
				}

			} else {
				int previous = -1;

				int i;
				// Same ordered scan as in add, but a matching id accumulates instead of
				// overwriting.
				for (i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
					if (mArrayIndices[current] == variable.id) {
						mArrayValues[current] += value;
						if (mArrayValues[current] > -epsilon && mArrayValues[current] < epsilon) {
							mArrayValues[current] = 0.0F;
							if (current == mHead) {
								mHead = mArrayNextIndices[current];
							} else {
								mArrayNextIndices[previous] = mArrayNextIndices[current];
							}

							if (removeFromDefinition) {
								variable.removeRow(owner);
							}

							if (mDidFillOnce) {
								mLast = current;
							}

							--variable.depth;
							--size;
						}

						return;
					}

					if (mArrayIndices[current] < variable.id) {
						previous = current;
					}

					++i;
				}

				int availableSpot = mLast + 1;
				if (mDidFillOnce) {
					if (mArrayIndices[mLast] == -1) {
						availableSpot = mLast;
					} else {
						availableSpot = mArrayIndices.length;
					}
				}

				if (availableSpot >= mArrayIndices.length && size < mArrayIndices.length) {
					for (int spot = 0; spot < mArrayIndices.length; spot++) {
						if (mArrayIndices[spot] == -1) {
							availableSpot = spot;
							break;
						}
					}
				}

				if (availableSpot >= mArrayIndices.length) {
					availableSpot = mArrayIndices.length;
					mMaxSize *= 2;
					mDidFillOnce = false;
					mLast = availableSpot - 1;
					mArrayValues = Arrays.copyOf(mArrayValues, mMaxSize);
					mArrayIndices = Arrays.copyOf(mArrayIndices, mMaxSize);
					mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, mMaxSize);
				}

				mArrayIndices[availableSpot] = variable.id;
				mArrayValues[availableSpot] = value;
				if (previous != -1) {
					mArrayNextIndices[availableSpot] = mArrayNextIndices[previous];
					mArrayNextIndices[previous] = availableSpot;
				} else {
					mArrayNextIndices[availableSpot] = mHead;
					mHead = availableSpot;
				}

				variable.depth++;
				variable.addRow(owner);
				size += 1;
				if (!mDidFillOnce) {
					mLast++;
				}

				if (mLast >= mArrayIndices.length) {
					mDidFillOnce = true;
					mLast = mArrayIndices.length - 1;
				}

			}
		}
	}

	/**
	 * Substitutes row into this row. It reads this row's coefficient c of row.variable, removes
	 * that entry, then calls update with c times each of row's coefficients. Example: this row
	 * holds x: 2, and row for x holds y: 3 and z: -1; this row then gains y += 6 and z += -2.
	 * Returns c. If row.variable was absent, c is 0 and every product falls under epsilon, so
	 * nothing is added.
	 */
	@Override
	public float addRow(Row row, boolean removeFromDefinition) {
		float value = getVariableValue(row.variable);
		removeVariable(row.variable, removeFromDefinition);
		Row.Variables variables = row.variables;
		int count = variables.getSize();

		for (int i = 0; i < count; ++i) {
			SolverVariable variable = variables.getVariable(i);
			this.update(variable, variables.getVariableValue(variable) * value, removeFromDefinition);
		}

		return value;
	}

	/**
	 * Linear search by id. Returns false for an empty list.
	 */
	public boolean hasVariable(SolverVariable variable) {
		int current = mHead;
		if (current == -1) {
			return false;
		} else {
			for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
				if (mArrayIndices[current] == variable.id) {
					return true;
				}

				++i;
			}

			return false;
		}
	}

	/**
	 * Divides every coefficient in place. Entries stay in the list however small the results
	 * become.
	 */
	public void divide(float value) {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
			mArrayValues[current] = mArrayValues[current] / value;
			++i;
		}
	}

	/**
	 * Coefficient of the variable, or 0 when it is not in the list.
	 */
	public final float getVariableValue(SolverVariable variable) {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
			if (mArrayIndices[current] == variable.id) {
				return mArrayValues[current];
			}

			++i;
		}

		return 0f;
	}

	/**
	 * Builds " -> value : variable" for each entry in list order. Returns an empty string for an
	 * empty row.
	 */
	public String toString() {
		int current = mHead;
		String str = "";

		for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
			str += " -> ";
			str = str + mArrayValues[current] + " : ";
			str += system.variables[mArrayIndices[current]];
			++i;
		}

		return str;
	}

	/**
	 * Coefficient at list position index, in the same order as getVariable. Returns 0 past the
	 * end.
	 */
	public float getValueAt(int index) {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
			if (i == index) {
				return mArrayValues[current];
			}

			++i;
		}

		return 0;
	}

	/**
	 * Negates every coefficient in place.
	 */
	public void invert() {
		int current = mHead;

		for (int i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
			mArrayValues[current] = mArrayValues[current] * -1f;
			++i;
		}
	}

	/**
	 * Unlinks the variable's entry, marks its slot -1 for reuse, lowers depth and returns the
	 * removed coefficient, or 0 when the variable was absent. After the first fill, the freed slot
	 * becomes mLast so the next insert tries it first.
	 */
	public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
		if (mCandidate == variable) {
			mCandidate = null;
		}

		int current = mHead;
		if (current == -1) {
			return 0f;
		} else {
			int previous = -1;

			int i;
			for (i = 0; current != -1 && i < size; current = mArrayNextIndices[current]) {
				if (mArrayIndices[current] == variable.id) {
					if (current == mHead) {
						mHead = mArrayNextIndices[current];
					} else {
						mArrayNextIndices[previous] = mArrayNextIndices[current];
					}

					if (removeFromDefinition) {
						variable.removeRow(owner);
					}

					--variable.depth;
					--size;
					mArrayIndices[current] = -1;
					if (mDidFillOnce) {
						mLast = current;
					}

					return mArrayValues[current];
				}

				previous = current;
				++i;
			}

			return 0f;
		}
	}
}
