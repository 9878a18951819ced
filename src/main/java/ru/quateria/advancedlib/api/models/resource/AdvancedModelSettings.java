/*
 * Holds the settings that Gson parses from a model's JSON file: display transforms for first
 * person, third person, inventory, entity and in-frame views, plus an effect flag and colour. Each
 * view is a Scaling of translate, scale and rotate float arrays. A key missing from the JSON
 * leaves its field null, false or 0, so readers must handle absent views. Setters store the given
 * arrays and objects by reference.
 */
package ru.quateria.advancedlib.api.models.resource;

public class AdvancedModelSettings {
	
	public void setInventory(Scaling inventory) {
		this.inventory = inventory;
	}

	private Scaling firstPerson;
	private boolean dragonEffect;
	private int dragonEffectColor;
	
	private Scaling inventory;
	private Scaling entity;
	private Scaling thirdPerson;
	
	private Scaling inFrame;
	
	
	public void setDragonEffectColor(int dragonEffectColor) {
		this.dragonEffectColor = dragonEffectColor;
	}

	public void setFirstPerson(Scaling firstPerson) {
		this.firstPerson = firstPerson;
	}

	public Scaling getInFrame() {
		return inFrame;
	}


	public Scaling getThirdPerson() {
		return thirdPerson;
	}

	public void setEntity(Scaling entity) {
		this.entity = entity;
	}

	public void setDragonEffect(boolean dragonEffect) {
		this.dragonEffect = dragonEffect;
	}

	public void setInFrame(Scaling inFrame) {
		this.inFrame = inFrame;
	}

	public int getDragonEffectColor() {
		return dragonEffectColor;
	}

	public Scaling getFirstPerson() {
		return firstPerson;
	}

	public boolean getDragonEffect() {
		return dragonEffect;
	}

	public void setThirdPerson(Scaling thirdPerson) {
		this.thirdPerson = thirdPerson;
	}

	public Scaling getInventory() {
		return inventory;
	}
	
	public Scaling getEntity() {
		return entity;
	}
	
	/**
	 * Non-static inner class, so each instance belongs to an enclosing AdvancedModelSettings.
	 */
	public class Scaling {
		/**
		 * The arrays keep whatever length the JSON gives; no length is checked here.
		 */
		private float[] translate;
		private float[] scale;
		private float[] rotate;
		
		public void setTranslate(float[] translate) {
			this.translate = translate;
		}
		public float[] getTranslate() {
			return translate;
		}
		
		public void setScale(float[] scale) {
			this.scale = scale;
		}
		
		public float[] getRotate() {
			return rotate;
		}

		public void setRotate(float[] rotate) {
			this.rotate = rotate;
		}

		public float[] getScale() {
			return scale;
		}
	}
}
